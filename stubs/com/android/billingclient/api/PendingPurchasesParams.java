/* Stand-in for Play Billing's PendingPurchasesParams: which pending purchases a client accepts. */
package com.android.billingclient.api;

public class PendingPurchasesParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Records nothing, unlike the real builder.
         */
        public Builder enableOneTimeProducts() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
