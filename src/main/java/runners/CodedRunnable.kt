/*
 * Carries one of three jobs, chosen by kind; both constructors store kind, first and second, and
 * run casts first and second to the types each kind needs, so a wrong pairing fails there with a
 * ClassCastException.
 */
package runners

import androidx.lifecycle.PostingLiveData
import billing.BillingConnection
import com.getcapacitor.MultiRoleHolder
import java.util.concurrent.Future

/**
 * Work posted by its kind:
 * 20, an observed value on the task thread: under the observer's lock (config) the value is mapped
 * (options), and a mapped value other than the last one (backing) is posted to the output (pending);
 * 22, the billing config request's timeout: the listener gets the connection's timeout result;
 * 23, the timeout's check: a request still running is cancelled and the timeout task runs.
 */
class CodedRunnable : Runnable {
    private val kind: Int
    private val first: Any
    private val second: Any?

    constructor(kind: Int, first: Any, second: Any?, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int, first: Any, second: Any) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            20 -> {
                val observer = first as MultiRoleHolder
                // Holding the lock on config makes the map, the compare and the store of backing
                // one step for runs that share this observer.
                synchronized(observer.config!!) {
                    val output = (observer.options as (Any?) -> Any?).invoke(second)
                    // Comparison is by equals, so a mapped value equal to the last posted one is
                    // dropped and repeats are never reposted.
                    if (output != observer.backing) {
                        observer.backing = output
                        (observer.pending as PostingLiveData).h(output)
                    }
                }
            }
            22 -> {
                val connection = first as BillingConnection
                val result = connection.timeoutResult()
                connection.logResult(24, result)
                (second as ee.forgr.capacitor_updater.BillingConfigListener).a(result)
            }
            else -> {
                val future = first as Future<*>
                if (future.isDone || future.isCancelled) {
                    return
                }
                future.cancel(true)
                (second as Runnable).run()
            }
        }
    }
}
