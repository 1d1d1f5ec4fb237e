package r4

import androidx.work.Data
import androidx.work.WorkInfo
import java.util.UUID

/**
 * Makes the WorkInfo of each work spec row.
 */
class q_2 {
    fun b(list: List<p>): List<WorkInfo> = list.map {
        val progress = if (it.progress.isNullOrEmpty()) Data.EMPTY else it.progress[0] as Data
        @Suppress("UNCHECKED_CAST")
        WorkInfo(UUID.fromString(it.id), it.state, it.output, (it.tags ?: emptyList<String>()) as List<String>, progress, it.runAttemptCount, it.generation)
    }

    companion object {
        @JvmField
        val z = q_2()
    }
}
