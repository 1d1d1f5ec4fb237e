package workinfo

import androidx.work.Data
import androidx.work.WorkInfo
import java.util.UUID

/**
 * A unit of work's information: WorkManager's WorkInfo (id, state, tags, output, progress, run
 * attempts, generation) with its constraints, initial delay, periodicity, next schedule time and
 * stop reason.
 */
class WorkItem(
    id: UUID,
    state: WorkInfo.State,
    tags: Set<*>,
    output: Data,
    progress: Data,
    runAttemptCount: Int,
    generation: Int,
    constraints: Any?,
    initialDelayMillis: Long,
    periodicityInfo: Interval?,
    nextScheduleTimeMillis: Long,
    stopReason: Int,
)
