/*
 * Stand-in for Play Billing's BillingClient, answering as billing that knows no country for this
 * user: the connection is set up at once, and the billing config that it gives has an empty
 * country code.
 */
package com.android.billingclient.api;

import android.content.Context;

public class BillingClient {
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult());
    }

    public void endConnection() {
    }

    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        listener.onBillingConfigResponse(new BillingResult(), new BillingConfig());
    }

    public static final class Builder {
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;

        private BillingResponseCode() {
        }
    }
}
