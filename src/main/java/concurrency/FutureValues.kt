package concurrency

import com.google.common.util.concurrent.Futures
import futures.ObservableFuture

object FutureValues {
    /** The value of a future that is done, without waiting. */
    fun <T> getCompleted(future: ObservableFuture<T>): T = Futures.getDone(future)
}
