/*
 * Owns the SettableFuture that a Completer finishes, passing cancellation on to the completer's
 * state.
 */
package futures

import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture

/** The future that resolveFuture hands out; its delegate holds the result or the failure. */
class ResultConsumer<T>(completer: Completer<T>) {
    val delegate: SettableFuture<T> = SettableFuture.create()

    /**
     * state is read at cancel time; if it is still null, the signal is lost.
     */
    init {
        // Cancelling the future tells the completer's cancellation listeners.
        delegate.addListener({ if (delegate.isCancelled) completer.state?.cancelled?.set(null) }, MoreExecutors.directExecutor())
    }
}
