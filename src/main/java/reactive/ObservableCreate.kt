/*
 * Creates an Observable either from an emitter callback (kind 0) or from a callable whose single
 * return value is delivered as onNext (kind 1). Kind 0 gives the observer a SafeEmitter and then
 * runs the callback. Anything the callback throws goes to the emitter's onError. Kind 1 gives the
 * observer a BooleanDisposable and checks it before calling and again before delivering.
 */
package reactive

import rx.BooleanDisposable

class ObservableCreate private constructor(val kind: Int, val source: Any) : Observable() {

    constructor(callable: () -> Any?) : this(1, callable)
    constructor(onSubscribe: (SafeEmitter) -> Unit) : this(0, onSubscribe)

    override fun subscribe(observer: EventSink) {
        when (kind) {
            0 -> {
                val emitter = SafeEmitter(observer)
                // onSubscribe runs before the callback so the observer can dispose the emitter
                // before any item arrives. A throw after an item has been delivered is dropped,
                // because SafeEmitter ignores calls once done is set.
                observer.onSubscribe(emitter)
                try {
                    @Suppress("UNCHECKED_CAST")
                    val onSubscribe = source as (SafeEmitter) -> Unit
                    onSubscribe(emitter)
                } catch (t: Throwable) {
                    emitter.onError(t)
                }
            }
            else -> {
                val disposable = BooleanDisposable()
                observer.onSubscribe(disposable)
                // A dispose made during onSubscribe skips the callable entirely.
                if (!disposable.disposed) {
                    runCatching {
                        @Suppress("UNCHECKED_CAST")
                        val callable = source as () -> Any?
                        callable()
                    }.onSuccess {
                        // A dispose made while the callable runs suppresses both its result and
                        // its failure.
                        if (!disposable.disposed) {
                            observer.onNext(it)
                        }
                    }.onFailure {
                        if (!disposable.disposed) {
                            observer.onError(it)
                        }
                    }
                }
            }
        }
    }
}
