/*
 * Builds a platform Handler on the given looper with an optional callback, wrapped in a
 * PostingHandler.
 */
package app.media

import android.os.Handler
import android.os.Looper

/** Makes the handlers that post to a looper's thread. */
open class HandlerFactory {
    fun createHandler(looper: Looper, callback: Handler.Callback?): PostingHandler = PostingHandler(Handler(looper, callback))
}
