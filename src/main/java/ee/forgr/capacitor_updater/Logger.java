/*
 * Writes each message to logcat under the CapacitorUpdater tag: a at debug, b at warning, c at
 * info and e at error level.
 */
package ee.forgr.capacitor_updater;

import android.util.Log;

/**
 * The updater's logger.
 */
public final class Logger {
    public void a(String message) {
        Log.d("CapacitorUpdater", message);
    }

    public void b(String message) {
        Log.w("CapacitorUpdater", message);
    }

    public void c(String message) {
        Log.i("CapacitorUpdater", message);
    }

    public void e(String message) {
        Log.e("CapacitorUpdater", message);
    }
}
