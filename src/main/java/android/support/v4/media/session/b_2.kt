/*
 * Two stateless helpers. One tells whether an HTTP method may carry a body. The other computes a
 * work item's next run time from its scheduling fields. Neither keeps state, so both work from any
 * thread.
 */
package android.support.v4.media.session

import androidx.work.BackoffPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest

/** OkHttp's request-method check and WorkManager's next-run time. */
object b_2 {
    /** Whether an HTTP request of this method may have a body: all but GET and HEAD. */
    @JvmStatic
    fun m(method: String): Boolean = !(method == "GET" || method == "HEAD")

    /**
     * When work runs next, in milliseconds: after its backoff when it is backed off, else at the
     * start of its next period (shifted into the flex window) when periodic, else after its
     * initial delay; a set override time wins for periodic work.
     */
    @JvmStatic
    fun b(
        isBackedOff: Boolean, runAttemptCount: Int, backoffPolicy: BackoffPolicy, backoffDelayDuration: Long,
        lastEnqueueTime: Long, periodCount: Int, isPeriodic: Boolean, initialDelay: Long, flexDuration: Long,
        intervalDuration: Long, nextScheduleTimeOverride: Long,
    ): Long {
        // Long.MAX_VALUE means no override. The first period uses the override as it is. For
        // example, with override 1000, lastEnqueueTime 0 and periodCount 1, the result rises to
        // MIN_PERIODIC_INTERVAL_MILLIS.
        if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
            return if (periodCount == 0) {
                nextScheduleTimeOverride
            } else {
                nextScheduleTimeOverride.coerceAtLeast(lastEnqueueTime + PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS)
            }
        }
        return if (isBackedOff) {
            val delay = if (backoffPolicy == BackoffPolicy.LINEAR) {
                // Linear backoff: 10000 ms with 3 attempts gives 30000 ms.
                backoffDelayDuration * runAttemptCount
            } else {
                // Exponential backoff doubles after each attempt: 10000 ms with 3 attempts gives
                // 10000 × 2² = 40000 ms.
                Math.scalb(backoffDelayDuration.toFloat(), runAttemptCount - 1).toLong()
            }
            // The delay is capped at MAX_BACKOFF_MILLIS before it is added to the enqueue time.
            lastEnqueueTime + delay.coerceAtMost(WorkRequest.MAX_BACKOFF_MILLIS)
        } else if (isPeriodic) {
            var schedule = if (periodCount == 0) lastEnqueueTime + initialDelay else lastEnqueueTime + intervalDuration
            if (flexDuration != intervalDuration && periodCount == 0) {
                // Example: initialDelay 0, interval 900000 and flex 300000 give 600000, the start
                // of the flex window.
                schedule += intervalDuration - flexDuration
            }
            schedule
        } else if (lastEnqueueTime == -1L) {
            // A one-time item with lastEnqueueTime -1 gets Long.MAX_VALUE rather than a time.
            Long.MAX_VALUE
        } else {
            lastEnqueueTime + initialDelay
        }
    }
}
