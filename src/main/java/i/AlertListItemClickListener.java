/*
 * Forwards list item clicks to the params' click listener, with the controller's dialog and the
 * clicked position.
 */
package i;

import android.view.View;
import android.widget.AdapterView;

/** A click on an alert dialog's list item goes to the builder's listener; a plain list then closes the dialog. */
public final class AlertListItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertParams params;
    public final AlertController controller;

    public AlertListItemClickListener(AlertParams params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener gets the position, not the row id; a null h throws NullPointerException
        // here.
        params.h.onClick(controller.dialog, position);
        // A single-choice list (i true) stays open, and any other list closes after one click.
        if (!params.i) {
            controller.dialog.dismiss();
        }
    }
}
