/*
 * Captures a message and an UpdaterUi so the toast can be queued as a Runnable and shown when it
 * runs.
 */
package ee.forgr.capacitor_updater;

/**
 * Shows the message on the UI thread.
 */
public final class ShowMessageTask implements Runnable {
    private final UpdaterUi ui;
    private final String message;

    public ShowMessageTask(UpdaterUi ui, String message, int kind) {
        this.ui = ui;
        this.message = message;
    }

    @Override
    public void run() {
        ui.showMessage(message);
    }
}
