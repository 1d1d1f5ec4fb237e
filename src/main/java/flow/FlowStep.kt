package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * [upstream], with a failure handed to [errorHandler] instead of its collector.
 */
class FlowStep<T>(upstream: Flow<T>, errorHandler: (Throwable) -> Unit) : Flow<T> by upstream.catch({ errorHandler(it) })
