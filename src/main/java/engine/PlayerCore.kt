/*
 * Wraps a media3 Player, keeping the engine's current PlaybackSnapshot and a ListenerSet that
 * delivers listener events on the player's application looper. applySnapshot stores each new
 * snapshot, queues a timeline event only when the timeline changed, then flushes every queued
 * event.
 */
package engine

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import analytics.AnalyticsCollector

/**
 * The player's engine, around the media3 player that it runs: the playback state that it shows,
 * the acknowledgements and discontinuity still pending, and the playlist's sources.
 */
class PlayerCore(@JvmField val player: Player) {
    @JvmField var pendingAcks = 0
    @JvmField var pendingReason = 0
    @JvmField var pendingDiscontinuity = false
    lateinit var snapshot: PlaybackSnapshot
    @JvmField var maskingWindowIndex = -1
    @JvmField var maskingPositionMs = 0L
    @JvmField val sourceHolders: MutableList<SourceHolder> = ArrayList()
    @JvmField val period = Timeline.Period()
    /**
     * After each flush, every listener gets one onEvents call that carries the flags of all the
     * events flushed together.
     */
    @JvmField val listenerSet = ListenerSet<Player.Listener>(player.applicationLooper, Clock.DEFAULT) { listener, flags ->
        listener.onEvents(player, Player.Events(flags))
    }
    @JvmField val analytics = AnalyticsCollector(this)

    fun currentTimeline(): Timeline = player.currentTimeline

    fun currentWindowIndex(): Int = player.currentMediaItemIndex

    /** Shows the new playback state, telling the listeners of a changed timeline. */
    fun applySnapshot(
        snapshot: PlaybackSnapshot,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityPositionMs: Long,
        windowIndex: Int,
        repeatCurrentItem: Boolean,
    ) {
        // The isInitialized check avoids an access exception on the first call, which then always
        // counts as a timeline change.
        val previous = if (this::snapshot.isInitialized) this.snapshot else null
        this.snapshot = snapshot
        // Timelines are compared with equals, so a new but equal timeline object raises no event.
        if (previous == null || previous.timeline != snapshot.timeline) {
            listenerSet.queueEvent(Player.EVENT_TIMELINE_CHANGED) { it.onTimelineChanged(snapshot.timeline, timelineChangeReason) }
        }
        listenerSet.flushEvents()
    }
}
