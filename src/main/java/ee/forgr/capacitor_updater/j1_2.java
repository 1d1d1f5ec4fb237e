package ee.forgr.capacitor_updater;

import android.util.Log;

/**
 * The updater's logger.
 */
public final class j1_2 {
    public void e(String message) {
        Log.e("CapacitorUpdater", message);
    }
}
