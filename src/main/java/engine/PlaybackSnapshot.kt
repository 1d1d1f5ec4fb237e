package engine

import core.MediaTimeline
import source.PeriodId

/** The player's playback state: its timeline, the playing period and its positions. */
class PlaybackSnapshot(
    @JvmField val timeline: MediaTimeline,
    @JvmField val periodId: PeriodId,
    @JvmField val requestedPositionUs: Long,
    @JvmField val positionUs: Long,
)
