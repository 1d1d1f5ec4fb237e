/*
 * Hands out ExecutorProvider's scheduler, callable statically from Java through JvmStatic.
 */
package dispatchers

import ob.ExecutorProvider
import rx.Scheduler

object TaskDispatchers {
    /**
     * The scheduler for background work.
     */
    @JvmStatic
    fun background(): Scheduler = ExecutorProvider.get()
}
