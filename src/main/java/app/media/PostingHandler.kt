/*
 * Wraps a Handler; post returns false when the runnable could not be queued.
 */
package app.media

import android.os.Handler

/** Posts tasks to its handler's thread. */
class PostingHandler(@JvmField val handler: Handler) {
    fun post(runnable: Runnable): Boolean = handler.post(runnable)
}
