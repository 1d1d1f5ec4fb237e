/* Stand-in for Play Billing's BillingResult: every answer of the stand-in billing is OK. */
package com.android.billingclient.api;

public class BillingResult {
    /** The response code, under the name that the app's code gives it. */
    public final int a = BillingClient.BillingResponseCode.OK;

    public int getResponseCode() {
        return BillingClient.BillingResponseCode.OK;
    }
}
