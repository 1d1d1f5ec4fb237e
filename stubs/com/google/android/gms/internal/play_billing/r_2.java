/*
 * Stand-in for Play Billing's logging and result helpers (under the name that the app's code gives
 * them): a warning goes to the log, and a returned intent reads as the stand-in billing's OK.
 */
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class r_2 {
    private r_2() {
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static BillingResult c(Intent intent, String tag) {
        return new BillingResult();
    }
}
