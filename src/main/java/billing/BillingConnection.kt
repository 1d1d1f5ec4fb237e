/*
 * Alias naming Play Billing's BillingClient as this code's billing connection.
 */
package billing

typealias BillingConnection = com.android.billingclient.api.BillingClient
