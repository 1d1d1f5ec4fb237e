/* Stand-in for Play Billing's BillingConfigResponseListener: given the answer to a billing config request. */
package com.android.billingclient.api;

public interface BillingConfigResponseListener {
    void onBillingConfigResponse(BillingResult billingResult, BillingConfig billingConfig);
}
