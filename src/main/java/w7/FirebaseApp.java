package w7;

/**
 * A Firebase app: its name ("[DEFAULT]" for the default app).
 */
public final class FirebaseApp {
    public final String b;

    public FirebaseApp(String name) {
        this.b = name;
    }

    /**
     * Checks that the app is not deleted; nothing deletes an app here, so it always passes.
     */
    public void a() {
    }
}
