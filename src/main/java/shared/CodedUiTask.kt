/*
 * When run, dismisses the dialog if one was passed, and does nothing when it is null.
 */
package shared

import android.app.AlertDialog
import ee.forgr.capacitor_updater.UpdaterUi

/** The updater's shake-menu step on the UI thread once its action is done: closes the menu's dialog. */
class CodedUiTask(kind: Int, ui: UpdaterUi, private val dialog: AlertDialog?) : Runnable {
    override fun run() {
        dialog?.dismiss()
    }
}
