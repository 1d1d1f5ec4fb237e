/*
 * Does nothing if the task is already done, for example cancelled. Otherwise the task takes on the
 * future that call returns, and anything call throws fails the task instead.
 */
package u7

import com.google.common.util.concurrent.AsyncCallable

/**
 * The work of the future task [task]: [callable]'s future becomes the task's.
 */
class TrustedFutureInterruptibleAsyncTask(private val task: TrustedListenableFutureTask, private val callable: AsyncCallable<Any?>) : Runnable {
    override fun run() {
        if (task.isDone) {
            return
        }
        try {
            task.setFuture(callable.call())
        } catch (e: Throwable) {
            task.setException(e)
        }
    }
}
