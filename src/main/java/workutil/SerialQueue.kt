/*
 * Wraps each task in a TaskRunnable given this queue and adds it to a deque. execute hands a task
 * to the executor only when none is active, and runNext polls the next one, leaving active null
 * once the deque is empty so that the following execute starts at once.
 */
package workutil

import app.media.TaskRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks one after another on the executor. */
class SerialQueue(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    override fun execute(command: Runnable) {
        synchronized(tasks) {
            tasks.add(TaskRunnable(21, command, this))
            if (active == null) {
                runNext()
            }
        }
    }

    fun runNext() {
        synchronized(tasks) {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }
}
