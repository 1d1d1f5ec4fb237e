/*
 * Runs a suspend block in a scope and settles a future completer with exactly one outcome.
 */
package b8

import futures.Completer
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * The coroutine of a launched future: it completes the completer with the block's result, its
 * failure, or its cancellation.
 */
class LaunchFutureBlock(
    private val block: suspend CoroutineScope.() -> Any?,
    private val completer: Completer<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            completer.set(scope.block())
        } catch (e: CancellationException) {
            completer.setCancelled()
        } catch (e: Throwable) {
            completer.setException(e)
        }
    }
}
