package ee.forgr.capacitor_updater;

import android.content.DialogInterface;

/**
 * The channel picker's cancel button: closes the dialog.
 */
public final class q1_2 implements DialogInterface.OnClickListener {
    public q1_2(int kind, j2_2 ui) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
