/*
 * Tells whether an IllegalStateException is a ForegroundServiceStartNotAllowedException, a class
 * the platform has only from API 31.
 */
package compat;

import android.app.ForegroundServiceStartNotAllowedException;

/**
 * API 31 checks.
 */
public final class Bridge {
    /** Whether the failure is the system refusing to start a foreground service. */
    public static boolean isStartNotAllowed(IllegalStateException e) {
        return e instanceof ForegroundServiceStartNotAllowedException;
    }
}
