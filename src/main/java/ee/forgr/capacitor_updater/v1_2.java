package ee.forgr.capacitor_updater;

/**
 * Shows a failure on the UI thread: the prefix followed by the error's message.
 */
public final class v1_2 implements Runnable {
    private final j2_2 ui;
    private final String prefix;
    private final Exception error;

    public v1_2(j2_2 ui, String prefix, Exception error, int kind) {
        this.ui = ui;
        this.prefix = prefix;
        this.error = error;
    }

    @Override
    public void run() {
        ui.g(prefix + error.getMessage());
    }
}
