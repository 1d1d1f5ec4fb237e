package u7

import com.google.common.util.concurrent.AsyncCallable

/**
 * The work of the future task [task]: [callable]'s future becomes the task's.
 */
class h0_2(private val task: i0_2, private val callable: AsyncCallable<Any?>) : Runnable {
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
