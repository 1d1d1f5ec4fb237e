/*
 * Wakes a suspended coroutine once a future has finished. A cancelled future cancels the
 * coroutine; otherwise the coroutine resumes with the value or the failure.
 */
package listeners

import concurrency.FutureValues
import futures.ObservableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes the waiting coroutine with the future's value or failure once it is done. */
class ResumeListener<T>(private val future: ObservableFuture<T>, private val cont: CancellableContinuation<T>, kind: Int) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            cont.cancel()
            return
        }
        try {
            cont.resume(FutureValues.getCompleted(future))
        } catch (e: ExecutionException) {
            // Unwraps the failure so that the coroutine sees the original cause; a wrapper with no
            // cause is passed on as it is.
            cont.resumeWithException(e.cause ?: e)
        }
    }
}
