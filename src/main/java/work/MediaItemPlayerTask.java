package work;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

import java.util.List;

/**
 * A controller's request on the player with a list of media items.
 */
public interface MediaItemPlayerTask {
    void a(Player player, MediaSession.ControllerInfo controller, List items);
}
