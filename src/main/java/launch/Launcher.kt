/*
 * Wraps Flow.launchIn, which collects the flow in a new job within the given scope.
 */
package launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/**
 * Starts flows.
 */
object Launcher {
    @JvmStatic
    fun launchIn(flow: Flow<*>, scope: CoroutineScope): Job {
        return flow.launchIn(scope)
    }
}
