/*
 * There is no completion callback without a value, so a subscription ends through either b or
 * onError.
 */
package qb

import rx.Disposable

/**
 * A RuStore observer of a single value: [e] gets the subscription, then [b] the value or [onError]
 * the failure.
 */
interface g_2 {
    fun b(value: Any?)

    fun e(disposable: Disposable?)

    fun onError(e: Throwable)
}
