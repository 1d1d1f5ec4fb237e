/*
 * Resumes the stored continuation with Unit whatever the cause, so a close by error and a normal
 * close both wake the waiter.
 */
package channels

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** The close callback that awaitClose hands to the channel: it resumes the waiting coroutine. */
class ContinuationCallback(private val cont: CancellableContinuation<Unit>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        cont.resume(Unit)
    }
}
