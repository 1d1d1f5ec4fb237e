package h9

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspend function's frame (ContinuationImpl): on resume, [h] runs the function on from where it
 * stopped, and its outcome goes on to [completion] unless it suspends again.
 */
abstract class c_2(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun h(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            h(result.getOrThrow())
        } catch (e: Throwable) {
            completion?.resumeWith(Result.failure(e))
            return
        }
        if (outcome === COROUTINE_SUSPENDED) return
        completion?.resumeWith(Result.success(outcome))
    }
}
