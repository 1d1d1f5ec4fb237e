package work;

import androidx.media3.common.Player;

/**
 * The player's state as a controller sees it; c is where playback stands.
 */
public final class PlayerInfo {
    public final Position c;

    public PlayerInfo(Player.PositionInfo position) {
        this.c = new Position(position);
    }

    /** Where playback stands: a is the player's position. */
    public static final class Position {
        public final Player.PositionInfo a;

        public Position(Player.PositionInfo position) {
            this.a = position;
        }
    }
}
