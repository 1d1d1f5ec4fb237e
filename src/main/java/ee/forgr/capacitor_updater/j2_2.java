package ee.forgr.capacitor_updater;

import android.widget.Toast;

import com.getcapacitor.BridgeActivity;

/**
 * The updater's UI helper on the bridge activity b: it shows messages and sizes views; e is set
 * while the channel picker is shown, and a is the updater plugin that its menu runs.
 */
public final class j2_2 {
    public final CapacitorUpdaterPlugin a;
    public final BridgeActivity b;
    public final j1_2 f;
    public boolean e;

    public j2_2(CapacitorUpdaterPlugin plugin, BridgeActivity activity, j1_2 logger) {
        this.a = plugin;
        this.b = activity;
        this.f = logger;
    }

    /**
     * Shows the message to the user.
     */
    public void g(String message) {
        Toast.makeText(b, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Converts density-independent pixels to pixels.
     */
    public int b(int dp) {
        return Math.round(dp * b.getResources().getDisplayMetrics().density);
    }
}
