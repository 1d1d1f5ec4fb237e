/*
 * Adapts a media3 MediaController: verifyThread enforces its application looper, and Controller
 * maps its session commands and custom commands to this package's types.
 */
package session

import android.os.Bundle
import android.os.Looper
import androidx.media3.session.MediaController
import futures.PendingResult

/** A media controller, used on its application thread. */
class PlayerWrapper(private val player: MediaController) {
    @JvmField val controller = Controller(player)

    fun verifyThread() {
        check(Looper.myLooper() == player.applicationLooper) { "MediaController method is called from a wrong thread." }
    }

    /** The controller's connection to its session. */
    class Controller(private val player: MediaController) {
        fun isConnected(): Boolean = player.isConnected

        /**
         * Each media3 command is wrapped anew, so the returned set is a new collection.
         */
        fun getAvailableCommands(): CommandSet = CommandSet(player.availableSessionCommands.commands.map { SessionCommand(it) })

        /**
         * Null extras are sent as Bundle.EMPTY.
         */
        fun sendCustomCommand(command: SessionCommand, extras: Bundle?): PendingResult = player.sendCustomCommand(command.command, extras ?: Bundle.EMPTY)
    }
}
