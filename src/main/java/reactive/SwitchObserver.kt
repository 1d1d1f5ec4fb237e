/*
 * Observes a single-item upstream for ObservableChain in one of two modes, fixed by constructor
 * argument order. Kind 0 (downstream first) takes the first item, maps it through the parent's
 * mapper into another Observable, and subscribes a ForwardingObserver over an InnerObserver to it.
 * Kind 1 (parent first) schedules a DispatchLambda on the parent's Scheduler when subscribed, and
 * cancels that work when the first item or error arrives. Both kinds share done, which lets only
 * one signal through, plus two disposable slots that dispose and a late onSubscribe release.
 */
package reactive

import app.combined.ForwardingObserver
import app.sqlite.DispatchLambda
import rx.Disposable
import rx.Scheduler
import subscribers.InnerObserver
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class SwitchObserver private constructor(val kind: Int, val downstream: EventSink, val parent: ObservableChain) : EventSink, Disposable {
    /**
     * Set by the first onNext, onError or dispose; every signal after that is dropped.
     */
    val done = AtomicBoolean()
    val upstream = AtomicReference<Disposable?>(null)
    /**
     * Holds the inner observer in kind 0 or the scheduled task in kind 1.
     */
    val other = AtomicReference<Disposable?>(null)
    val pending: AtomicReference<Disposable?>
        get() = other

    constructor(downstream: EventSink, parent: ObservableChain) : this(0, downstream, parent)
    constructor(parent: ObservableChain, downstream: EventSink) : this(1, downstream, parent)

    override fun onNext(o: Any?) {
        when (kind) {
            0 -> {
                if (done.compareAndSet(false, true)) {
                    // The inner observer is stored in other before anything is subscribed, so
                    // dispose can reach it at any point.
                    val inner = InnerObserver(parent)
                    other.set(inner)
                    val forwarding = ForwardingObserver(inner, downstream, false)
                    // inner.done is checked before mapping and again after it, so a dispose in
                    // between stops the subscribe or the error.
                    if (!inner.done.get()) {
                        runCatching {
                            @Suppress("UNCHECKED_CAST")
                            val mapper = parent.argument as (Any?) -> Any?
                            mapper(o) as Observable
                        }.onSuccess {
                            if (!inner.done.get()) {
                                it.subscribe(forwarding)
                            }
                        }.onFailure {
                            if (!inner.done.get()) {
                                forwarding.onError(it)
                            }
                        }
                    }
                }
            }
            else -> {
                if (done.compareAndSet(false, true)) {
                    // Cancels the scheduled work before passing the item on.
                    val previous = other.getAndSet(null)
                    previous?.dispose()
                    downstream.onNext(o)
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        when (kind) {
            0 -> {
                // The loop installs d only if the slot is empty. If the slot is already non-null
                // the loop breaks, the first disposable stays in place and d is left untouched.
                while (!upstream.compareAndSet(null, d)) {
                    if (upstream.get() != null) break
                }
                // If done is already set, both slots are released at once, but onSubscribe is
                // still passed downstream.
                if (done.get()) {
                    val current = upstream.getAndSet(null)
                    current?.dispose()
                    val pending = other.getAndSet(null)
                    pending?.dispose()
                }
                downstream.onSubscribe(this)
            }
            else -> {
                while (!upstream.compareAndSet(null, d)) {
                    if (upstream.get() != null) break
                }
                if (done.get()) {
                    val current = upstream.getAndSet(null)
                    current?.dispose()
                    val pending = other.getAndSet(null)
                    pending?.dispose()
                } else {
                    val scheduler = parent.argument as Scheduler
                    val task = DispatchLambda(14, this, parent)
                    // getAndSet swaps in the new scheduled disposable and disposes any earlier
                    // one, so only one scheduled task stays live.
                    val previous = other.getAndSet(scheduler.schedule(task))
                    previous?.dispose()
                }
                downstream.onSubscribe(this)
            }
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            0 -> {
                if (done.compareAndSet(false, true)) {
                    downstream.onError(e)
                }
            }
            else -> {
                if (done.compareAndSet(false, true)) {
                    // Cancels the scheduled work before the error is passed on.
                    val pending = other.getAndSet(null)
                    pending?.dispose()
                    downstream.onError(e)
                }
            }
        }
    }

    override fun dispose() {
        // Dispose also ends an observer that has its first item: it releases the upstream
        // disposable and the one held in other, each at most once.
        done.set(true)
        val current = upstream.getAndSet(null)
        current?.dispose()
        val pending = other.getAndSet(null)
        pending?.dispose()
    }
}
