package work;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

/**
 * A controller's request on the player with the media items to set and where to start.
 */
public interface MediaItemsWithStartPositionPlayerTask {
    void a(Player player, MediaSession.MediaItemsWithStartPosition items);
}
