/*
 * Acts as a flow collector whose behaviour depends on kind. Kinds 0 and 1 store the received value
 * in the shared ObjectRef and throw AbortFlowException carrying this collector. Any other kind
 * returns Unit when store.o.q() is an m0_2 and otherwise calls RetryOwner.e on the target.
 */
package app.coroutines

import app.intrinsics.CoroutineSingletons
import kotlin.coroutines.Continuation
import landaria.RetryOwner
import landaria.m0_2

class SuspendingAction(val kind: Int, val target: Any?) : aa.FlowCollector {
    override fun c(result: Any?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            0 -> {
                val ref = target as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                ref.element = result
                throw ba.AbortFlowException(this)
            }
            1 -> {
                val ref = target as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                ref.element = result
                throw ba.AbortFlowException(this)
            }
            else -> {
                val store = target as RetryOwner
                val state = store.o.q()
                if (state is m0_2) {
                    return Unit
                }
                // A COROUTINE_SUSPENDED result is passed up so the caller suspends as well; any
                // other outcome completes with Unit.
                val outcome = RetryOwner.e(store, true, continuation)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (outcome === suspended) return outcome
                return Unit
            }
        }
    }
}
