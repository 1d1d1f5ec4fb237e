/*
 * Adds alternate entry points that forward to Player.Listener's own discontinuity callbacks.
 */
package playback;

import androidx.media3.common.Player;

/**
 * media3's Player.Listener, with the names that its callers give the discontinuity calls.
 */
public interface PlayerListener extends Player.Listener {
    default void onDiscontinuity(int reason) {
        onPositionDiscontinuity(reason);
    }

    default void onPositionChanged(int reason, Position oldPosition, Position newPosition) {
        // Unwraps both Position holders and moves the reason last, the order media3 takes.
        onPositionDiscontinuity(oldPosition.info, newPosition.info, reason);
    }
}
