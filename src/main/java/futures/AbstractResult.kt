/*
 * Opens AbstractFuture's protected completers to owners; each returns false once the future is
 * done, and value throws ExecutionException for a failed one.
 */
package futures

import com.google.common.util.concurrent.AbstractFuture

/** A future that its owner completes with a value, a failure or a cancel. */
abstract class AbstractResult : AbstractFuture<Any?>() {
    /** The cancel marker once cancelled, else the value if done, else null. */
    val value: Any?
        get() = if (isCancelled) CancelMarker else if (isDone) get() else null

    public override fun set(value: Any?): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)

    fun setResult(value: Any?): Boolean = set(value)
}
