/*
 * Holds one media3 PositionInfo, which PlayerListener.onPositionChanged unwraps.
 */
package playback;

import androidx.media3.common.Player;

/**
 * A media3 Player.PositionInfo.
 */
public final class Position {
    public final Player.PositionInfo info;

    public Position(Player.PositionInfo info) {
        this.info = info;
    }
}
