/*
 * Pairs a caller's executor with one shared timer: schedule waits on the timer and then hands the
 * task to dispatch.
 */
package rx

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs tasks on the executor.
 */
class Scheduler(val executor: Executor) {
    fun dispatch(task: () -> Any?) {
        executor.execute { task() }
    }

    /**
     * Runs the task on the executor once the timeout, 20000 ms, has passed, unless the handle is
     * disposed first.
     */
    fun schedule(task: () -> Any?): Disposable? {
        val future = timer.schedule({ dispatch(task) }, 20000, TimeUnit.MILLISECONDS)
        return object : Disposable {
            override fun dispose() {
                // Passing false leaves an executor handoff already under way alone; once the timer
                // has fired, cancelling no longer stops the task.
                future.cancel(false)
            }
        }
    }

    companion object {
        private val timer: ScheduledExecutorService by lazy {
            // The thread is a daemon, so the timer never keeps the process from exiting.
            Executors.newSingleThreadScheduledExecutor { runnable -> Thread(runnable, "rx-timer").apply { isDaemon = true } }
        }
    }
}
