/*
 * Turns the player's state into analytics event times and delivers them to registered analytics
 * listeners. eventTimeFor resolves a period against its queued timeline, or the player's current
 * one, and captures the positions. sendEvent then hands that time to every listener through the
 * invocation.
 */
package analytics

import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import engine.PlayerCore
import media.PeriodId
import selection.PeriodQueue

/** Collects the player's analytics events, with the queue of its media periods, for its listeners. */
class AnalyticsCollector(@JvmField val player: PlayerCore) {
    @JvmField val periodQueue = PeriodQueue()
    /**
     * Listeners are called on the application looper. The empty iteration-finished callback adds
     * no work after each event.
     */
    @JvmField val listeners = ListenerSet<AnalyticsListener>(player.player.applicationLooper, Clock.DEFAULT) { _, _ -> }

    /** The event's time for the period, from the timeline that it is in. */
    fun eventTimeFor(periodId: PeriodId?): AnalyticsListener.EventTime {
        val core = player.player
        val timeline = periodQueue.timelineOf(periodId) ?: core.currentTimeline
        // A null period or an empty timeline uses the player's current item index. Otherwise the
        // window is found by looking up the period's uid.
        val windowIndex = if (periodId == null || timeline.isEmpty) core.currentMediaItemIndex else
            timeline.getPeriodByUid(periodId.periodUid, periodQueue.timeline).windowIndex
        val now = Clock.DEFAULT.elapsedRealtime()
        // Ad periods, and the null case, report the playback position. Content periods report the
        // content position instead.
        val positionMs = if (periodId == null || periodId.isAd) core.currentPosition else core.contentPosition
        return AnalyticsListener.EventTime(now, timeline, windowIndex, periodId, positionMs, core.currentTimeline,
            core.currentMediaItemIndex, periodQueue.current, core.currentPosition, core.totalBufferedDuration)
    }

    /**
     * The flag names the event for the ListenerSet, and every listener receives the same
     * eventTime.
     */
    fun sendEvent(eventTime: AnalyticsListener.EventTime, eventFlag: Int, invocation: ListenerInvocation) {
        listeners.sendEvent(eventFlag) { invocation.invoke(it, eventTime) }
    }
}
