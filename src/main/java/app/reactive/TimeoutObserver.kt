package app.reactive

import java.util.concurrent.atomic.AtomicReference

/** An observer that fails when no value comes in time: its pending timeout task, and its error. */
interface TimeoutObserver {
    val pending: AtomicReference<Pending?>

    fun onError(e: Throwable)

    fun interface Pending {
        fun cancel()
    }
}
