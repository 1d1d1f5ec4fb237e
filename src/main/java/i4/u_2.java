package i4;

import androidx.work.Logger;

/** WorkManager's Logger under the name that its callers give it. */
public final class u_2 {
    private static final u_2 INSTANCE = new u_2();

    public static u_2 e() {
        return INSTANCE;
    }

    /** Logs a debug message. */
    public void a(String tag, String message) {
        Logger.get().debug(tag, message);
    }
}
