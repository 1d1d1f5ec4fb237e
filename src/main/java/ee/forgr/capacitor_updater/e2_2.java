package ee.forgr.capacitor_updater;

/**
 * Shows the message on the UI thread.
 */
public final class e2_2 implements Runnable {
    private final j2_2 ui;
    private final String message;

    public e2_2(j2_2 ui, String message, int kind) {
        this.ui = ui;
        this.message = message;
    }

    @Override
    public void run() {
        ui.g(message);
    }
}
