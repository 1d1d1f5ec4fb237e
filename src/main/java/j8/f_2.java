package j8;

import android.util.Log;

/**
 * The bridge's logger: errors go to the log under the "Capacitor" tag.
 */
public final class f_2 {
    public static void q(String message, Throwable e) {
        Log.e("Capacitor", message, e);
    }
}
