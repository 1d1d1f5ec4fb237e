package a2

import app.plugin.TaggedDelegate
import com.google.common.util.concurrent.AsyncCallable
import com.google.common.util.concurrent.ListenableFuture
import work.a2_2

/**
 * Asks [delegate] again, on the thread that runs it, whether [session] may play.
 */
class o_2(kind: Int, private val delegate: TaggedDelegate, private val session: a2_2) : AsyncCallable<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): ListenableFuture<Any?> = delegate.onPlayRequested(session) as ListenableFuture<Any?>
}
