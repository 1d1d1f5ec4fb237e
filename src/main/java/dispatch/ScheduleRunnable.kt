package dispatch

import androidx.credentials.playservices.controllers.GetRestoreCredential.f_2
import scheduling.ExecutorScheduler
import shared.CodedCallback
import transport.Destination

/** Stores the event for its destination and schedules the upload, then tells the callback. */
class ScheduleRunnable(
    private val scheduler: ExecutorScheduler,
    private val target: Destination,
    private val callback: CodedCallback,
    private val event: Any,
) : Runnable {
    override fun run() {
        try {
            val context = i5.i_2(target.name, target.extras, target.priority)
            f_2(n5.a_2(scheduler.workScheduler, scheduler.store), context, event, 6).c()
            callback.onSchedule(null)
        } catch (e: Exception) {
            callback.onSchedule(e)
        }
    }
}
