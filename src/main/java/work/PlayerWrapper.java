package work;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.util.List;

/**
 * The session's player, as the session hands requests on to it: n0 and u add media items to its
 * playlist, at the end or at an index.
 */
public final class PlayerWrapper extends ForwardingPlayer {
    public PlayerWrapper(Player player) {
        super(player);
    }

    @SuppressWarnings("unchecked")
    public void n0(List<?> mediaItems) {
        addMediaItems((List<MediaItem>) mediaItems);
    }

    @SuppressWarnings("unchecked")
    public void u(int index, List<?> mediaItems) {
        addMediaItems(index, (List<MediaItem>) mediaItems);
    }
}
