/*
 * Bridges invokeSuspend to h: a failed result rethrows its exception there, and a successful value
 * is passed on to h.
 */
package h9

import app.continuation.BaseContinuation
import kotlin.coroutines.Continuation

/**
 * Kotlin's ContinuationImpl, whose frame runs on in [h].
 */
abstract class ContinuationImpl(completion: Continuation<Any?>?) : BaseContinuation(completion) {
    abstract fun h(result: Any?): Any?

    override fun invokeSuspend(result: Result<Any?>): Any? = h(result.getOrThrow())
}
