/*
 * Static wrappers over media3's Log, each forwarding its tag, message and optional throwable to
 * one log level: warn and logFailure both write at warning level, logError at error, logWarning at
 * warning and logMessage at info.
 */
package app.media;

import androidx.media3.common.util.Log;

/**
 * media3's Log.
 */
public final class Logger {
    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logFailure(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void logMessage(String tag, String message) {
        Log.i(tag, message);
    }
}
