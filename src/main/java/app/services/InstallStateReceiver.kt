/*
 * Turns install-state broadcasts into dispatched InstallState values. The state is read from the
 * intent extras and, under the store's lock, saved and dispatched only when it differs from the
 * last saved one.
 */
package app.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.combined.StateDispatcher
import ru.rustore.sdk.appupdate.model.InstallState

class InstallStateReceiver(
    val holder: InstallStateHolder
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // A broadcast with no extras, or extras for which InstallState.of yields null, is ignored.
        val state = intent.extras?.let {
            InstallState.of(it)
        } ?: return

        val store = holder.store
        // Only a changed state is passed on to the dispatcher.
        synchronized(store.lock) {
            if (state != store.state) {
                store.state = state
                (store.dispatcher as StateDispatcher).dispatch(state)
            }
        }
    }
}
