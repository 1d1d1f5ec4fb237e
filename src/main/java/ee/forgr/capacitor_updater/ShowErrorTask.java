/*
 * Joins prefix and the exception's message into one text and shows it through UpdaterUi when run.
 */
package ee.forgr.capacitor_updater;

/**
 * Shows a failure on the UI thread: the prefix followed by the error's message.
 */
public final class ShowErrorTask implements Runnable {
    private final UpdaterUi ui;
    private final String prefix;
    private final Exception error;

    public ShowErrorTask(UpdaterUi ui, String prefix, Exception error, int kind) {
        this.ui = ui;
        this.prefix = prefix;
        this.error = error;
    }

    @Override
    public void run() {
        // A null message shows as the word null after the prefix.
        ui.showMessage(prefix + error.getMessage());
    }
}
