/*
 * When run, lets media3's play/pause button handling play or pause the session's player.
 */
package session

import androidx.media3.common.util.Util

/** Kind 1: the play/pause button's action on the session's player. */
class DispatchTask(private val dispatcher: LegacyStub, kind: Int) : Runnable {
    override fun run() {
        Util.handlePlayPauseButtonAction(dispatcher.session.player)
    }
}
