/*
 * Hands out one process-wide scheduler, backed by a cached thread pool and created when the object
 * is first used.
 */
package ob

import java.util.concurrent.Executors
import rx.Scheduler

object ExecutorProvider {
    private val scheduler = Scheduler(Executors.newCachedThreadPool())

    /**
     * The scheduler for background work.
     */
    @JvmStatic
    fun get(): Scheduler = scheduler
}
