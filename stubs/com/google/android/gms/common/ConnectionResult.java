/*
 * Stand-in for Play services' ConnectionResult: the status of a connection to Play services (i),
 * with its resolution (j) and message.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;

public final class ConnectionResult {
    public final int i;
    public final PendingIntent j;
    private final String message;

    public ConnectionResult(int statusCode, PendingIntent resolution, String message) {
        this.i = statusCode;
        this.j = resolution;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + i + ", resolution=" + j + ", message=" + message + "}";
    }
}
