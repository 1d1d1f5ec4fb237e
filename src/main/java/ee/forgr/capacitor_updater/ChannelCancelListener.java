/*
 * Dismisses the dialog whichever button was pressed; dismissing also fires any OnDismissListener
 * the dialog has.
 */
package ee.forgr.capacitor_updater;

import android.content.DialogInterface;

/**
 * The channel picker's cancel button: closes the dialog.
 */
public final class ChannelCancelListener implements DialogInterface.OnClickListener {
    public ChannelCancelListener(int kind, UpdaterUi ui) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
