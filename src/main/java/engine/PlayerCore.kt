package engine

import androidx.media3.common.Player
import androidx.media3.common.Timeline

/** The player's engine, around the media3 player that it runs. */
class PlayerCore(@JvmField val player: Player) {
    fun currentTimeline(): Timeline = player.currentTimeline
}
