/*
 * Wraps WorkManager's Processor and keeps a map from work spec id to its WorkRunner, read and
 * changed through getWorker and removeWorker; lock and listeners are public for callers to share.
 */
package work

import androidx.work.Logger
import androidx.work.impl.Processor
import support.StartExtras

/** Starts work on WorkManager's processor and keeps the runners and the listeners told when work has run. */
class WorkProcessor(private val processor: Processor) {
    @JvmField val lock = Any()
    @JvmField val listeners: MutableList<ExecutionListener> = ArrayList()
    private val workers = HashMap<String, WorkRunner>()

    fun getWorker(workSpecId: String): WorkRunner? = workers[workSpecId]

    fun removeWorker(workSpecId: String): WorkRunner? = workers.remove(workSpecId)

    /**
     * A null token throws NullPointerException here, before the processor is reached.
     */
    fun startWork(token: StartToken?, extras: StartExtras?): Boolean = processor.startWork(token!!, extras)

    companion object {
        @JvmField val TAG: String = Logger.tagWithPrefix("Processor")
    }
}
