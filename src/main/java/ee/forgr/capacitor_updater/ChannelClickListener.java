/*
 * On a row click, closes the picker dialog, then shows a toast with the name at the clicked
 * position.
 */
package ee.forgr.capacitor_updater;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * The channel picker's row click: closes the dialog and tells the user the chosen channel.
 */
public final class ChannelClickListener implements AdapterView.OnItemClickListener {
    public final UpdaterUi ui;
    public final ArrayList<String> visibleNames;
    public final AlertDialog dialog;

    public ChannelClickListener(UpdaterUi ui, ArrayList<String> visibleNames, AlertDialog dialog, int kind) {
        this.ui = ui;
        this.visibleNames = visibleNames;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // position indexes visibleNames, so that list must hold the same rows, in the same order,
        // as the adapter; for example, row 2 shows visibleNames.get(2).
        ui.showMessage("Channel selected: " + visibleNames.get(position));
    }
}
