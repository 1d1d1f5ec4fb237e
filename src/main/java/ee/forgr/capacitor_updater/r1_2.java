package ee.forgr.capacitor_updater;

import android.content.DialogInterface;

/**
 * The channel picker's dismiss listener: the picker is no longer shown.
 */
public final class r1_2 implements DialogInterface.OnDismissListener {
    public final j2_2 b;

    public r1_2(int kind, j2_2 ui) {
        this.b = ui;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        b.e = false;
    }
}
