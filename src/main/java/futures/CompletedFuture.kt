/*
 * value simply calls get: failures surface as ExecutionException, cancellation as
 * CancellationException.
 */
package futures

import java.util.concurrent.Future

/** A future that is done: its value is the future's, or the future's failure. */
class CompletedFuture(private val future: Future<*>) {
    val value: Any?
        get() = future.get()
}
