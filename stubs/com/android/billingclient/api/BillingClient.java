/*
 * Stand-in for Play Billing's BillingClient, answering as billing that knows no country for this
 * user: the connection is set up at once, and the billing config that it gives has an empty
 * country code.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BillingClient {
    /** The handler of the billing library's timeouts. */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        // Answers at once with OK on the caller's thread, unlike the real client, which binds to
        // the Play Store first.
        listener.onBillingSetupFinished(new BillingResult());
    }

    public void endConnection() {
    }

    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        listener.onBillingConfigResponse(new BillingResult(), new BillingConfig());
    }

    /** Runs the billing library's requests. */
    public synchronized ExecutorService executorService() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /** The answer of a request that timed out: this stand-in's answers are all OK. */
    public BillingResult timeoutResult() {
        return new BillingResult();
    }

    /** Logs a request's answer: this stand-in logs nothing. */
    public void logResult(int code, BillingResult result) {
    }

    public static final class Builder {
        /**
         * Drops the listener, which the real builder keeps.
         */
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
