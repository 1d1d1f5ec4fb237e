package ee.forgr.capacitor_updater;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * The channel picker's row click: closes the dialog and tells the user the chosen channel.
 */
public final class d2_2 implements AdapterView.OnItemClickListener {
    public final j2_2 a;
    public final ArrayList<String> b;
    public final AlertDialog c;

    public d2_2(j2_2 ui, ArrayList<String> visibleNames, AlertDialog dialog, int kind) {
        this.a = ui;
        this.b = visibleNames;
        this.c = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        c.dismiss();
        a.g("Channel selected: " + b.get(position));
    }
}
