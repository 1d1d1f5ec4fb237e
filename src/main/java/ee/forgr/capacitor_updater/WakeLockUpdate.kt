/*
 * Casts the controller's subject to TaggedHolder and applies the two wake lock flags, then clears
 * running.
 */
package ee.forgr.capacitor_updater

import app.combined.TaggedHolder
import app.media.StoryPlaybackController
import java.util.concurrent.atomic.AtomicBoolean

/** Brings the controller's wake lock to the given flags, then clears the flag that the release watchdog reads. */
class WakeLockUpdate(
    private val controller: StoryPlaybackController,
    private val running: AtomicBoolean,
    private val enabled: Boolean,
    private val stayAwake: Boolean,
) : Runnable {
    override fun run() {
        TaggedHolder.updateWakeLock(controller.subject as TaggedHolder, enabled, stayAwake)
        // Reset only after the update returns; if the update throws, running stays true.
        running.set(false)
    }
}
