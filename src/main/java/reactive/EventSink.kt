/*
 * Receives a subscription handle, values and errors; it has no completion callback.
 */
package reactive

import rx.Disposable

interface EventSink {
    fun onSubscribe(d: Disposable)

    fun onNext(o: Any?)

    fun onError(e: Throwable)
}
