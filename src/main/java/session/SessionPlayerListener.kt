/*
 * Forwards only the player's available-commands changes to the session; every other player event
 * keeps Player.Listener's empty defaults.
 */
package session

import androidx.media3.common.Player

/** The session's listener on its player: a change of available commands goes to the session. */
class SessionPlayerListener(private val session: SessionCore, player: WrappedPlayer) : Player.Listener {
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        session.applyCommands(availableCommands)
    }
}
