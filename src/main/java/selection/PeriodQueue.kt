/*
 * Tracks the queue's period ids and keeps a timeline for each id still referenced. update rebuilds
 * that map on each new timeline: it carries an old entry over for a period the new timeline lacks
 * and drops ids no longer held. resolvePeriod reads nothing from a queue instance; it takes the
 * player's current period and ad position and finds the id that describes them.
 */
package selection

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import com.google.common.collect.ImmutableList
import engine.PlayerCore
import immutable.FixedList
import media.PeriodId
import player.PeriodTimeline

/**
 * The queue of the player's media periods: periods in queue order, first the playing one, current
 * the reading one, playing the player's current one, and the timeline of each.
 */
class PeriodQueue {
    @JvmField var periods: FixedList = ImmutableList.of<PeriodId>()
    @JvmField var first: PeriodId? = null
    @JvmField var current: PeriodId? = null
    @JvmField var playing: PeriodId? = null
    @JvmField val timeline = PeriodTimeline()
    private var timelines: Map<PeriodId, Timeline> = emptyMap()

    /** The period that the player reads. */
    val readingPeriod: PeriodId?
        get() = current

    /** The timeline kept for the period. */
    fun timelineOf(id: PeriodId?): Timeline? = timelines[id]

    /** Keeps for each known period the preferred timeline if it has the period, else the one kept before. */
    fun update(preferred: Timeline) {
        val updated = LinkedHashMap<PeriodId, Timeline>()
        // With no queued periods, only first, current and playing are kept, each once even when
        // they are the same id.
        if (periods.isEmpty()) {
            addTimeline(updated, first, preferred)
            if (current != first) {
                addTimeline(updated, current, preferred)
            }
            if (playing != first && playing != current) {
                addTimeline(updated, playing, preferred)
            }
        } else {
            for (period in periods) {
                addTimeline(updated, period as PeriodId, preferred)
            }
            if (!periods.contains(playing)) {
                addTimeline(updated, playing, preferred)
            }
        }
        timelines = updated
    }

    private fun addTimeline(timelines: MutableMap<PeriodId, Timeline>, id: PeriodId?, preferred: Timeline) {
        if (id == null) {
            return
        }
        if (preferred.getIndexOfPeriod(id.periodUid) != C.INDEX_UNSET) {
            timelines[id] = preferred
        } else {
            // this.timelines is still the previous map, because update assigns the new one only at
            // its end; an id without a previous entry is left out. For example, with A and B
            // queued, preferred holding only A, and B kept with T1, A gets preferred and B keeps
            // T1.
            this.timelines[id]?.let { timelines[id] = it }
        }
    }

    companion object {
        /** The period of the queue (or the playing one, when the queue is empty) that the player plays now. */
        @JvmStatic
        fun resolvePeriod(core: PlayerCore, periods: FixedList?, first: PeriodId?, period: PeriodTimeline?): PeriodId? {
            val player = core.player
            val timeline = player.currentTimeline
            val periodIndex = player.currentPeriodIndex
            val periodUid = if (timeline.isEmpty) null else timeline.getUidOfPeriod(periodIndex)
            // The position is converted from milliseconds to microseconds and made relative to the
            // period, so 5000 ms with positionInWindowUs 0 is 5000000 us. No next ad group is
            // looked up while an ad plays or the timeline is empty.
            val nextAdGroupIndex = if (player.isPlayingAd || timeline.isEmpty) C.INDEX_UNSET else
                timeline.getPeriod(periodIndex, period!!)
                    .getAdGroupIndexAfterPositionUs(Util.msToUs(player.currentPosition) - period.positionInWindowUs)
            for (candidate in periods!!) {
                if (matches(candidate as PeriodId, periodUid, player.isPlayingAd, player.currentAdGroupIndex, player.currentAdIndexInAdGroup, nextAdGroupIndex)) {
                    return candidate
                }
            }
            if (periods.isEmpty() && first != null &&
                matches(first, periodUid, player.isPlayingAd, player.currentAdGroupIndex, player.currentAdIndexInAdGroup, nextAdGroupIndex)) {
                return first
            }
            return null
        }

        private fun matches(id: PeriodId, periodUid: Any?, playingAd: Boolean, adGroupIndex: Int, adIndexInAdGroup: Int, nextAdGroupIndex: Int): Boolean {
            if (id.periodUid != periodUid) {
                return false
            }
            // An ad id needs the same group and index. A content id needs no ad group and the same
            // next ad group, so content before an ad and content after it differ.
            return (playingAd && id.adGroupIndex == adGroupIndex && id.adIndexInAdGroup == adIndexInAdGroup) ||
                (!playingAd && id.adGroupIndex == C.INDEX_UNSET && id.nextAdGroupIndex == nextAdGroupIndex)
        }
    }
}
