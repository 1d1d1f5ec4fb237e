/*
 * Keeps a wake lock in step with a background flag. setBackground stores the flag and, once
 * started is true, calls updateWakeLock. updateWakeLock posts work to a handler on the supplied
 * looper and can schedule a delayed release check on the main looper. The second constructor
 * stores its arguments in the same three fields instead.
 */
package app.media

import android.content.Context
import android.os.Looper
import app.combined.TaggedHolder
import ee.forgr.capacitor_updater.WakeLockUpdate
import source.OpenCallback
import tech.elvedor.mybaby.StoryService
import java.util.concurrent.atomic.AtomicBoolean

class StoryPlaybackController {

  @JvmField val subject: Any?
  @JvmField val primary: Any?
  @JvmField val secondary: Any?
  @JvmField var started: Boolean = false
  @JvmField var background: Boolean = false

  constructor(
      service: StoryService,
      looper: Looper,
      handlerFactory: HandlerFactory,
  ) {
    subject = TaggedHolder(10, service.getApplicationContext())
    primary = handlerFactory.createHandler(looper, null)
    secondary = handlerFactory.createHandler(Looper.getMainLooper(), null)
  }

  constructor(
      context: Context?,
      name: String?,
      callback: OpenCallback,
      started: Boolean,
      background: Boolean,
  ) {
    this.subject = context
    this.primary = name
    this.secondary = callback
    this.started = started
    this.background = background
  }

  /**
   * When both flags are true it only posts StateUpdateTask. Otherwise it posts WakeLockUpdate with
   * a shared running flag and, 1000 ms later, runs TaskRunnable kind 0 on the main handler, which
   * releases the held lock only if that flag is still true.
   */
  fun updateWakeLock(enabled: Boolean, stayAwake: Boolean) {
    val backgroundHandler = primary as PostingHandler
    if (enabled && stayAwake) {
      backgroundHandler.post(StateUpdateTask(this, enabled, stayAwake))
      return
    }

    val running = AtomicBoolean(true)
    val mainHandler = secondary as PostingHandler
    val release = TaskRunnable(0, this, running)
    mainHandler.handler.postDelayed(release, 1000L)
    backgroundHandler.post(WakeLockUpdate(this, running, enabled, stayAwake))
  }

  /**
   * An unchanged value returns at once and posts nothing; a change before started is set is only
   * recorded.
   */
  fun setBackground(isBackground: Boolean) {
    if (this.background == isBackground) return
    this.background = isBackground

    if (started) {
      updateWakeLock(true, isBackground)
    }
  }
}
