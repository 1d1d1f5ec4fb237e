/*
 * Stand-in for Play services' GoogleApiManager: its handler (u), and the report of a client's
 * connection failure (g), which has no client to reach on a device without Play services.
 */
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public final class GoogleApiManager {
    public final Handler u = new Handler(Looper.getMainLooper());

    public void g(ConnectionResult result, int clientId) {
    }
}
