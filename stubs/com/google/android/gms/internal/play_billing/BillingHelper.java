/*
 * Stand-in for Play Billing's logging and result helpers: a warning goes to the log, and a returned intent reads as the stand-in billing's OK.
 */
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class BillingHelper {
    private BillingHelper() {
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logWarn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static BillingResult getBillingResultFromIntent(Intent intent, String tag) {
        return new BillingResult();
    }
}
