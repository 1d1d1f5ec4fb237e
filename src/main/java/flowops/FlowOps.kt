/*
 * onContext wraps flowOn: upstream work runs on dispatcher while the collector stays in its own
 * context.
 */
package flowops

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Flow operators.
 */
object FlowOps {
    @JvmStatic
    fun <T> onContext(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> {
        return flow.flowOn(dispatcher)
    }
}
