/*
 * Wraps a player so the session reads it through checked accessors. Each accessor returns an empty
 * value when the matching command is not available, and verifyThread enforces the application
 * looper.
 */
package session

import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.Timeline

/** The session's player, used on its application thread; what a controller may not get reads as empty. */
class WrappedPlayer(player: Player) : ForwardingPlayer(player) {
    fun verifyThread() {
        check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread." }
    }

    fun unregister(listener: Player.Listener) {
        removeListener(listener)
    }

    /** The player's position, as the session reports it. */
    class SessionPosition

    fun createSessionPositionInfo(): SessionPosition = SessionPosition()

    fun createPositionInfo(): Player.PositionInfo {
        // Without COMMAND_GET_CURRENT_MEDIA_ITEM, the item is null, both positions are 0 and the
        // ad indexes are unset. Without COMMAND_GET_TIMELINE, the item and period indexes are 0.
        // The window and period uids are always null.
        val available = isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)
        val timelineAvailable = isCommandAvailable(Player.COMMAND_GET_TIMELINE)
        return Player.PositionInfo(null, if (timelineAvailable) currentMediaItemIndex else 0,
            if (available) currentMediaItem else null, null, if (timelineAvailable) currentPeriodIndex else 0,
            if (available) currentPosition else 0, if (available) contentPosition else 0,
            if (available) currentAdGroupIndex else C.INDEX_UNSET, if (available) currentAdIndexInAdGroup else C.INDEX_UNSET)
    }

    /**
     * Timeline.EMPTY is returned when the timeline may not be read.
     */
    fun getTimelineChecked(): Timeline = if (isCommandAvailable(Player.COMMAND_GET_TIMELINE)) currentTimeline else Timeline.EMPTY

    fun getMediaMetadataChecked(): MediaMetadata = if (isCommandAvailable(Player.COMMAND_GET_METADATA)) mediaMetadata else MediaMetadata.EMPTY
}
