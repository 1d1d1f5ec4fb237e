/*
 * Adapts two lambdas to the sink interface. Subscription is ignored, so the disposable is not
 * kept.
 */
package observers

import reactive.EventSink
import rx.Disposable

/**
 * Hands the item to onSuccess and an error to onError.
 */
class LambdaObserver(
    val onSuccess: (Any?) -> Any?,
    val onError: (Any?) -> Any?
) : EventSink {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(o: Any?) {
        onSuccess(o)
    }

    override fun onError(e: Throwable) {
        onError.invoke(e)
    }
}
