package engine

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

/** An event that the player's listeners are told of. */
fun interface PlayerEvent : ListenerSet.Event<Player.Listener>
