/*
 * Clears ui.pickerShown whenever the dialog closes, whether by a button, a row click or the back
 * key.
 */
package ee.forgr.capacitor_updater;

import android.content.DialogInterface;

/**
 * The channel picker's dismiss listener: the picker is no longer shown.
 */
public final class ChannelDismissListener implements DialogInterface.OnDismissListener {
    public final UpdaterUi ui;

    public ChannelDismissListener(int kind, UpdaterUi ui) {
        this.ui = ui;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ui.pickerShown = false;
    }
}
