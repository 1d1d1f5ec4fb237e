/* Stand-in for Play Billing's BillingResult: every answer of the stand-in billing is OK. */
package com.android.billingclient.api;

public class BillingResult {
    public int getResponseCode() {
        return BillingClient.BillingResponseCode.OK;
    }
}
