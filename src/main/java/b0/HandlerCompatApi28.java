/*
 * Wraps Handler.createAsync, which exists only from API 28, so callers must check the version
 * first.
 */
package b0;

import android.os.Handler;
import android.os.Looper;

/**
 * HandlerCompat for Android 9 and up.
 */
public final class HandlerCompatApi28 {
    /**
     * A handler on the looper whose messages are not bound by vsync.
     */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
