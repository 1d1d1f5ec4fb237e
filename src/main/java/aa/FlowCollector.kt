/*
 * The single callback that receives each value a flow emits, along with its continuation.
 */
package aa

import kotlin.coroutines.Continuation

/** A flow's collector: [c] takes each value that the flow emits. */
interface FlowCollector {
    fun c(result: Any?, continuation: Continuation<Any?>): Any?
}
