/*
 * Forwards events from an inner subscription downstream until the inner observer's done flag is
 * set; after that, events are dropped.
 */
package app.combined

import reactive.EventSink
import rx.Disposable
import subscribers.InnerObserver

/**
 * Passes the inner Observable's events downstream while the inner subscription is not disposed.
 * The Boolean only tells this constructor apart.
 */
class ForwardingObserver(val inner: InnerObserver, val downstream: EventSink, @Suppress("UNUSED_PARAMETER") marker: Boolean) : EventSink {

    override fun onSubscribe(d: Disposable) {
        // A subscription that arrives after dispose is disposed at once.
        inner.upstream.set(d)
        // done is read only after d is stored, and getAndSet(null) removes d before disposing it,
        // so it is disposed at most once through this field.
        if (inner.done.get()) {
            inner.upstream.getAndSet(null)?.dispose()
        }
    }

    override fun onNext(o: Any?) {
        if (!inner.done.get()) {
            downstream.onNext(o)
        }
    }

    override fun onError(e: Throwable) {
        if (!inner.done.get()) {
            downstream.onError(e)
        }
    }
}
