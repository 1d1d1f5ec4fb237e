/*
 * Shows toasts on the bridge activity and converts dp to pixels with its display density;
 * pickerShown is cleared by the channel picker's dismiss listener.
 */
package ee.forgr.capacitor_updater;

import android.widget.Toast;

import com.getcapacitor.BridgeActivity;

/**
 * The updater's UI helper on the bridge activity: it shows messages and sizes views; pickerShown is
 * set while the channel picker is shown, and plugin is the updater plugin that its menu runs.
 */
public final class UpdaterUi {
    public final CapacitorUpdaterPlugin plugin;
    public final BridgeActivity activity;
    public final Logger logger;
    public boolean pickerShown;

    public UpdaterUi(CapacitorUpdaterPlugin plugin, BridgeActivity activity, Logger logger) {
        this.plugin = plugin;
        this.activity = activity;
        this.logger = logger;
    }

    /**
     * Shows the message to the user.
     */
    public void showMessage(String message) {
        // Must run on a thread with a Looper, normally the UI thread.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Converts density-independent pixels to pixels.
     */
    public int dpToPx(int dp) {
        // For example, 16 dp at density 2.75 gives 44 px; 3 dp at density 1.5 is 4.5, which rounds
        // to 5.
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }
}
