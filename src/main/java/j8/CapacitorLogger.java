/*
 * Static helpers that write warnings, and errors with their throwable, to Android's log under one
 * fixed tag.
 */
package j8;

import android.util.Log;

/**
 * The bridge's logger: warnings and errors go to the log under the "Capacitor" tag.
 */
public final class CapacitorLogger {
    public static void warn(String message) {
        Log.w("Capacitor", message);
    }

    public static void error(String message, Throwable e) {
        Log.e("Capacitor", message, e);
    }
}
