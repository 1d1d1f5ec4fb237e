/*
 * The kind chosen by the constructor fixes how the chain's argument is read. Kind 0 invokes it as
 * a no-argument action; kind 2 invokes it as a one-argument mapper. It must be a function of that
 * arity, or the cast throws ClassCastException. Subscription passes straight through.
 */
package observers

import reactive.EventSink
import reactive.ObservableChain
import rx.Disposable

/**
 * The observer of a chain's upstream. The two-argument form passes each event on and then runs the
 * chain's action once; the form with the Byte (which only tells the constructors apart) passes on
 * the item that the chain's mapper makes of it.
 */
class ChainObserver private constructor(val kind: Int, val downstream: EventSink, val parent: ObservableChain) : EventSink {

    constructor(downstream: EventSink, parent: ObservableChain) : this(0, downstream, parent)

    @Suppress("UNUSED_PARAMETER")
    constructor(downstream: EventSink, parent: ObservableChain, marker: Byte) : this(2, downstream, parent)

    override fun onSubscribe(d: Disposable) {
        downstream.onSubscribe(d)
    }

    override fun onNext(o: Any?) {
        when (kind) {
            0 -> {
                downstream.onNext(o)
                // The action runs after every forwarded item, not just the first.
                runAction()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val mapper = parent.argument as (Any?) -> Any?
                val mapped = try {
                    mapper(o)
                } catch (t: Throwable) {
                    downstream.onError(t)
                    return
                }
                downstream.onNext(mapped)
            }
        }
    }

    override fun onError(e: Throwable) {
        downstream.onError(e)
        // Only kind 0 runs the action, and only after the error has reached downstream.
        if (kind == 0) {
            runAction()
        }
    }

    private fun runAction() {
        @Suppress("UNCHECKED_CAST")
        (parent.argument as () -> Any?).invoke()
    }
}
