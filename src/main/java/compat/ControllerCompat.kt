/*
 * Builds a ControllerImpl from the context and token, and keeps it together with a set of
 * registered callbacks.
 */
package compat

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import engine.PlayerEvent

/** A legacy session's controller, with its registered callbacks. */
class ControllerCompat(context: Context, token: LegacyToken) {
    @JvmField val callbacks: MutableSet<Any?> = HashSet()
    @JvmField val impl: Any = ControllerImpl(context, token)

    companion object {
        /** Tells the player's listeners of the event. */
        fun notifyListener(listenerSet: ListenerSet<Player.Listener>, event: PlayerEvent) {
            // C.INDEX_UNSET is passed as the event flag, so the PlayerEvent goes to every listener
            // under no particular flag.
            listenerSet.sendEvent(C.INDEX_UNSET, event)
        }
    }
}
