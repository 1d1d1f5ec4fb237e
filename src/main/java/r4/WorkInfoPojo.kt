package r4

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.WorkInfo

/**
 * A work spec row as WorkInfo is made from it, with its tags and progress.
 */
class WorkInfoPojo(
    @JvmField val id: String,
    @JvmField val state: WorkInfo.State,
    @JvmField val output: Data,
    @JvmField val initialDelay: Long,
    @JvmField val intervalDuration: Long,
    @JvmField val flexDuration: Long,
    @JvmField val constraints: i4.WorkConstraints,
    @JvmField val runAttemptCount: Int,
    @JvmField val backoffPolicy: BackoffPolicy,
    @JvmField val backoffDelayDuration: Long,
    @JvmField val lastEnqueueTime: Long,
    @JvmField val periodCount: Int,
    @JvmField val generation: Int,
    @JvmField val nextScheduleTimeOverride: Long,
    @JvmField val stopReason: Int,
    @JvmField val tags: List<Any?>?,
    @JvmField val progress: List<Any?>?
)
