/*
 * Gates legacy controller requests: dispatch checks the release flag and the player's available
 * commands, then runs the task on the session's handler.
 */
package session

import android.os.RemoteException
import androidx.media3.common.util.Util

/**
 * Runs the legacy controllers' requests on the session's player, until it is released; its
 * record keeps the player that they see, and its compat session the platform session.
 */
class LegacyStub(@JvmField val session: SessionCore) {
    private var released = false
    @JvmField val controllerRecord = ControllerRecord()
    lateinit var compatSession: CompatSession

    /** Told of the player that legacy controllers see. */
    class ControllerRecord {
        @Throws(RemoteException::class)
        fun update(sequence: Int, player: WrappedPlayer) {
        }
    }

    /** The legacy session, with its implementation. */
    class CompatSession(@JvmField val sessionImpl: Any?)

    fun release() {
        /**
         * After this, every later dispatch returns without running its task.
         */
        released = true
    }

    /** Runs the task on the session's thread if the player offers the command. */
    fun dispatch(command: Int, task: DispatchTask, controller: ControllerInfo?, updatePlayer: Boolean) {
        if (released || !session.player.isCommandAvailable(command)) {
            return
        }
        // postOrRun runs the task at once when called on the handler's thread, and posts it
        // otherwise.
        Util.postOrRun(session.handler, task)
    }
}
