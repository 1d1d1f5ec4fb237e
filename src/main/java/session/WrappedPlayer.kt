package session

import android.os.Looper
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

/** The session's player, used on its application thread. */
class WrappedPlayer(player: Player) : ForwardingPlayer(player) {
    fun verifyThread() {
        check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread." }
    }

    fun unregister(listener: Player.Listener) {
        removeListener(listener)
    }
}
