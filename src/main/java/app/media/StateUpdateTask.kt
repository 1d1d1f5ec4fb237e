/*
 * Runnable that, when run, hands the controller's subject and the two stored flags to
 * TaggedHolder.updateWakeLock.
 */
package app.media

import app.combined.TaggedHolder

/** Brings the controller's wake lock to the given flags. */
class StateUpdateTask(private val controller: StoryPlaybackController, private val enabled: Boolean, private val stayAwake: Boolean) : Runnable {
    override fun run() {
        TaggedHolder.updateWakeLock(controller.subject as TaggedHolder, enabled, stayAwake)
    }
}
