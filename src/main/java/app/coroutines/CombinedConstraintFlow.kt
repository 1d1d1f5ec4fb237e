/*
 * Merges several constraint flows into one stream of states.
 */
package app.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import status.ClearStatus

/** The constraint states of several flows combined: the first state that is not met, or met when all are. */
class CombinedConstraintFlow(kind: Int, flows: Array<Flow<Any?>?>) : Flow<Any?> by firstNotMet(flows)

/**
 * Null flows are dropped, and combine waits for each flow's first state; the states [Clear, X, Y]
 * give X.
 */
private fun firstNotMet(flows: Array<Flow<Any?>?>): Flow<Any?> = combine(flows.filterNotNull()) { states: Array<Any?> ->
    states.firstOrNull { it != ClearStatus.INSTANCE } ?: ClearStatus.INSTANCE
}
