/*
 * Hands each task to the wrapped executor; a rejection goes to future.setException instead of the
 * caller, while any other exception still propagates.
 */
package executors

import futures.CallbackListener
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/** Runs on the executor; a rejected task fails the future instead of throwing. */
class PropagatingExecutor(private val executor: Executor, private val future: CallbackListener, kind: Int) : Executor {
    override fun execute(command: Runnable) {
        try {
            executor.execute(command)
        } catch (e: RejectedExecutionException) {
            future.setException(e)
        }
    }
}
