package updates

import engine.PlaybackSnapshot

/** A playback state from the playback thread, with the operations it acknowledges and its discontinuity. */
class PlaybackUpdate(
    @JvmField val snapshot: PlaybackSnapshot,
    @JvmField val acks: Int,
    @JvmField val hasDiscontinuity: Boolean,
    @JvmField val discontinuityReason: Int,
)
