/*
 * Completes its ResultConsumer's delegate; future must be assigned first, or every call throws
 * NullPointerException from !!.
 */
package futures

/** Finishes the future that resolveFuture hands out; its tag names the work for debugging. */
class Completer<T> {
    var state: FutureState? = null
    var future: ResultConsumer<T>? = null
    var tag: Any? = null

    fun set(value: T): Boolean = future!!.delegate.set(value)

    fun setException(error: Throwable): Boolean = future!!.delegate.setException(error)

    /**
     * Returns false when the future was already done.
     */
    fun setCancelled(): Boolean = future!!.delegate.cancel(true)
}
