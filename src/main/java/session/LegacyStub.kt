package session

import androidx.media3.common.util.Util

/** Runs the legacy controllers' requests on the session's player, until it is released. */
class LegacyStub(@JvmField val session: SessionCore) {
    private var released = false

    fun release() {
        released = true
    }

    /** Runs the task on the session's thread if the player offers the command. */
    fun dispatch(command: Int, task: DispatchTask, controller: ControllerInfo?, updatePlayer: Boolean) {
        if (released || !session.player.isCommandAvailable(command)) {
            return
        }
        Util.postOrRun(session.handler, task)
    }
}
