/*
 * Wraps a downstream sink so that at most one terminal signal gets through. The first call to
 * onNext, onError or dispose sets done and runs any onDispose hook, and every later call does
 * nothing. setError and setResult simply forward to onError and onNext.
 */
package reactive

import rx.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class SafeEmitter(downstream: EventSink) : Disposable {
    val downstream: EventSink
    val done = AtomicBoolean()
    /**
     * Cleanup hook that runs once when the emitter finishes; null means there is nothing to run.
     */
    val onDispose = AtomicReference<(() -> Unit)?>(null)

    init {
        this.downstream = downstream
    }

    fun onError(e: Throwable) {
        if (done.compareAndSet(false, true)) {
            onDispose.get()?.invoke()
            downstream.onError(e)
        }
    }

    fun onNext(o: Any?) {
        if (done.compareAndSet(false, true)) {
            onDispose.get()?.invoke()
            downstream.onNext(o)
        }
    }

    fun setError(e: Throwable) {
        onError(e)
    }

    fun setResult(o: Any?) {
        onNext(o)
    }

    override fun dispose() {
        if (done.compareAndSet(false, true)) {
            onDispose.get()?.invoke()
        }
    }
}
