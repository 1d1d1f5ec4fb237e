/*
 * Stand-in for Play Core's logger (com.google.android.play:app-update, which no registry here
 * serves): d logs a formatted debug message.
 */
package h7;

import android.util.Log;

public class PlayCoreLogger {
    public void d(String format, Object... args) {
        Log.d("PlayCore", String.format(format, args));
    }
}
