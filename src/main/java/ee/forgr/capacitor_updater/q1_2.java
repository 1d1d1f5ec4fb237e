package ee.forgr.capacitor_updater;

import android.content.DialogInterface;

/**
 * The channel picker's cancel button: closes the dialog.
 */
public final class q1_2 implements DialogInterface.OnClickListener {
    public final int a;
    public final j2_2 b;

    public q1_2(int kind, j2_2 ui) {
        this.a = kind;
        this.b = ui;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
