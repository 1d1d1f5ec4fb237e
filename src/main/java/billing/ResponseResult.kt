/*
 * Alias naming Play Billing's BillingResult as this code's response result.
 */
package billing

typealias ResponseResult = com.android.billingclient.api.BillingResult
