package w7;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Firebase app: its name ("[DEFAULT]" for the default app), readable while it is not deleted.
 */
public final class f_2 {
    public final String b;
    private final AtomicBoolean deleted = new AtomicBoolean();

    public f_2(String name) {
        this.b = name;
    }

    /**
     * Checks that the app is not deleted.
     */
    public void a() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
