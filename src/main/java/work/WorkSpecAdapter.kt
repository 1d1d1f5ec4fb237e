/*
 * Implements several callback interfaces in one class whose behaviour is chosen by a kind code.
 * The secondary constructors ignore their arguments and only set kind to 6, 25 or 2. accept maps a
 * kind to one player command on a Worker and falls back to stop. run processes, throws or rejects
 * depending on kind. toWorkInfos converts stored WorkInfoPojo rows into WorkItem values with a
 * computed next schedule time.
 */
package work

import android.os.Bundle
import android.support.v4.media.session.b_2
import androidx.work.WorkInfo
import app.bridge.BridgeUtils
import app.media.Listener
import codes.CodeInput
import codes.CodeProvider
import r4.WorkInfoPojo
import settings.Config
import workinfo.Interval
import workinfo.OutputData
import workinfo.WorkItem
import java.util.UUID

class WorkSpecAdapter(val kind: Int) : Listener, Mapper, Consumer, CodeProvider {
    constructor(name: String, config: Config) : this(6)
    constructor(config: Config) : this(25)
    constructor(flag: Boolean, params: Params, bundle: Bundle) : this(2)

    override fun getCode(input: CodeInput): Int = when (kind) {
        27 -> 403
        else -> -1
    }

    override fun insertAll(worker: Worker, token: Token, list: List<*>) {
        when (kind) {
            // Both branches call setItems, so kind does not change the result.
            8 -> worker.setItems(list)
            else -> worker.setItems(list)
        }
    }

    override fun accept(o: Any?) {
        // Any value other than a Worker throws ClassCastException before kind is checked.
        val worker = o as Worker
        when (kind) {
            0 -> worker.play()
            1 -> worker.pause()
            3 -> worker.prepare()
            4 -> worker.seekToDefaultPosition()
            7 -> worker.seekToNext()
            11 -> worker.seekToPrevious()
            13 -> worker.seekToNextItem()
            14 -> worker.seekToPreviousItem()
            16 -> worker.seekBack()
            18 -> worker.seekForward()
            19 -> worker.clearItems()
            20 -> worker.increaseVolume()
            21 -> worker.decreaseVolume()
            22 -> worker.mute()
            else -> worker.stop()
        }
    }

    override fun run(processor: Processor, token: Token, sequence: Int): Any? = when (kind) {
        2 -> processor.process(token)
        5, 10, 12, 15, 17 -> throw ClassCastException()
        else -> {
            // session is read before reject and asserted non-null after it, so a null session
            // throws NullPointerException after the token has already been rejected.
            val session = processor.session
            processor.reject(token)
            session!!
            BridgeUtils.run { ErrorResult(-6).wrapNullable() }
        }
    }

    /**
     * Maps a list of WorkInfoPojo to a list of WorkItem; a null list returns null.
     */
    fun toWorkInfos(o: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val specs = o as List<WorkInfoPojo>?
        return specs?.map { spec ->
            val progress = if (!spec.progress.isNullOrEmpty()) spec.progress[0] as OutputData else OutputData.EMPTY
            // A malformed id makes UUID.fromString throw IllegalArgumentException, which aborts
            // the whole mapping.
            val id = UUID.fromString(spec.id)
            val state = spec.state
            val tags = HashSet(spec.tags)
            val output = spec.output
            val runAttemptCount = spec.runAttemptCount
            val generation = spec.generation
            val constraints = spec.constraints
            val initialDelay = spec.initialDelay
            val intervalDuration = spec.intervalDuration
            // An intervalDuration of 0 leaves periodicInterval null; for example, 900000 with a
            // flex of 300000 gives Interval(900000, 300000).
            val periodicInterval = if (intervalDuration != 0L) Interval(intervalDuration, spec.flexDuration) else null
            // Only ENQUEUED work gets a computed next schedule time; every other state reports
            // Long.MAX_VALUE.
            val nextScheduleTime = if (spec.state == WorkInfo.State.ENQUEUED) {
                // State is already ENQUEUED here, so the first flag is true exactly when
                // runAttemptCount is greater than 0. The periodic flag repeats the
                // intervalDuration != 0 test.
                b_2.b(
                    spec.state == WorkInfo.State.ENQUEUED && runAttemptCount > 0,
                    runAttemptCount,
                    spec.backoffPolicy,
                    spec.backoffDelayDuration,
                    spec.lastEnqueueTime,
                    spec.periodCount,
                    intervalDuration != 0L,
                    initialDelay,
                    spec.flexDuration,
                    intervalDuration,
                    spec.nextScheduleTimeOverride
                )
            } else {
                Long.MAX_VALUE
            }
            val stopReason = spec.stopReason
            WorkItem(id, state, tags, output, progress, runAttemptCount, generation, constraints, initialDelay, periodicInterval, nextScheduleTime, stopReason)
        }
    }
}
