/*
 * A LoadCallback that forwards failures, then shuts the executor down.
 */
package fonts

import loading.LoadCallback
import java.util.concurrent.ThreadPoolExecutor

/** Hands a load's failure on to the callback and then shuts the load's executor down. */
class LoadRunnable(private val callback: LoadCallback?, private val executor: ThreadPoolExecutor?) : LoadCallback {
    override fun onFailed(throwable: Throwable) {
        try {
            callback!!.onFailed(throwable)
        } finally {
            // In finally, so shutdown happens even if the callback throws.
            executor!!.shutdown()
        }
    }
}
