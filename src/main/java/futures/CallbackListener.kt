/*
 * Completes this future from the finished inputFuture: a cancel cancels it, a failure fails it,
 * and a value passes through function.
 */
package futures

import com.google.common.util.concurrent.Futures
import functions.Transform
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/** The transform of a future: once the input is done, its value through the function, or its failure. */
class CallbackListener : AbstractResult(), Runnable {
    var inputFuture: ObservableFuture<*>? = null
    var function: Transform? = null

    override fun run() {
        val input = inputFuture
        val transform = function
        if (input == null || transform == null || isCancelled) {
            return
        }
        // Cleared before use, so a second run returns early and the input and function are
        // released.
        inputFuture = null
        function = null
        val value = try {
            // getDone never waits; an unfinished input throws IllegalStateException, which is
            // caught below as a failure.
            Futures.getDone(input)
        } catch (e: CancellationException) {
            cancel(false)
            return
        } catch (e: ExecutionException) {
            setException(e.cause ?: e)
            return
        } catch (e: Throwable) {
            setException(e)
            return
        }
        try {
            set(transform.apply(value))
        } catch (e: Throwable) {
            setException(e)
        }
    }
}
