package app.media;

import androidx.media3.common.util.Log;

/**
 * media3's Log.
 */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
