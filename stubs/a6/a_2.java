/*
 * Stand-in for Play services' ConnectionResult (under the name that the app's code gives it): the
 * status of a connection to Play services (i), with its resolution (j) and message.
 */
package a6;

import android.app.PendingIntent;

public final class a_2 {
    public final int i;
    public final PendingIntent j;
    private final String message;

    public a_2(int statusCode, PendingIntent resolution, String message) {
        this.i = statusCode;
        this.j = resolution;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + i + ", resolution=" + j + ", message=" + message + "}";
    }
}
