/*
 * Wraps one play request as a Guava AsyncCallable. Calling it asks the delegate's onPlayRequested
 * about the stored session and returns that future as it is.
 */
package a2

import androidx.media3.session.MediaSession
import app.plugin.TaggedDelegate
import com.google.common.util.concurrent.AsyncCallable
import com.google.common.util.concurrent.ListenableFuture

/**
 * Asks [delegate] again, on the thread that runs it, whether [session] may play.
 */
class PlayRequestRetryCallable(kind: Int, private val delegate: TaggedDelegate, private val session: MediaSession) : AsyncCallable<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): ListenableFuture<Any?> = delegate.onPlayRequested(session) as ListenableFuture<Any?>
}
