/*
 * Subscribes two callbacks to an Observable through a LambdaObserver.
 */
package bridge

import app.services.ConstantEmitterLambda
import observers.LambdaObserver
import reactive.Observable

object TaskSubscriber {
    /**
     * Subscribes to source; without onError an error is dropped.
     */
    @JvmStatic
    fun subscribe(source: Observable, onSuccess: (Any?) -> Any?, onError: (Any?) -> Any? = ConstantEmitterLambda.IGNORE_ERROR) {
        // Each call makes a fresh observer, so separate subscriptions share nothing.
        source.subscribe(LambdaObserver(onSuccess, onError))
    }
}
