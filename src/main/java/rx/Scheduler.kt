package rx

import java.util.concurrent.Executor

/**
 * Runs tasks on the executor.
 */
class Scheduler(val executor: Executor) {
    fun dispatch(task: () -> Any?) {
        executor.execute { task() }
    }
}
