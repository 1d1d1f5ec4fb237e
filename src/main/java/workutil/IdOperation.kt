/*
 * Cancels a work id and everything that depends on it by walking the dependency graph breadth
 * first with a queue. Each id taken off the queue is marked CANCELLED unless it already SUCCEEDED
 * or FAILED, so finished results are kept, and the ids that depend on it are queued next. Only the
 * starting id is then stopped on the processor and cancelled in each scheduler.
 */
package workutil

import androidx.work.WorkInfo
import work.WorkRuntime
import java.util.LinkedList

/** WorkManager operations on a work id. */
object IdOperation {
    /** Cancels the work and the work that depends on it, stops it, and takes it from the schedulers. */
    @JvmStatic
    fun execute(runtime: WorkRuntime, workSpecId: String) {
        val workSpecDao = runtime.workDatabase.workSpecDao()
        val dependencyDao = runtime.workDatabase.dependencyDao()
        val ids = LinkedList<String>()
        ids.add(workSpecId)
        while (!ids.isEmpty()) {
            val id = ids.remove()
            val state = workSpecDao.getState(id)
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setState(WorkInfo.State.CANCELLED, id)
            }
            ids.addAll(dependencyDao.getDependentWorkIds(id))
        }
        runtime.processor.stopAndCancelWork(workSpecId)
        for (scheduler in runtime.schedulers) {
            scheduler.cancel(workSpecId)
        }
    }
}
