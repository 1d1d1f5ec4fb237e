/*
 * cancelled is a one-shot signal: once it is set, listeners added before or after run on their
 * executor.
 */
package futures

import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.Executor

/** The completer's cancellation state: its listeners run once the completer's future is cancelled. */
class FutureState {
    val cancelled: SettableFuture<Any?> = SettableFuture.create()

    fun addListener(listener: Runnable, executor: Executor) = cancelled.addListener(listener, executor)
}
