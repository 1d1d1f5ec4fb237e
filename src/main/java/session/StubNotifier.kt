/*
 * Chooses between the two setMediaItems forms by whether the update names a start index.
 */
package session

import androidx.media3.common.C
import androidx.media3.common.Player

/** Hands a controller's request on to the session's player. */
object StubNotifier {
    /** Sets the items on the player, from their start index and position when one is given. */
    @JvmStatic
    fun send(player: Player, update: SessionUpdate?) {
        // With no index, passing true resets the player's position; a null update throws.
        if (update!!.startIndex == C.INDEX_UNSET) {
            player.setMediaItems(update.mediaItems, true)
        } else {
            player.setMediaItems(update.mediaItems, update.startIndex, update.startPositionMs)
        }
    }
}
