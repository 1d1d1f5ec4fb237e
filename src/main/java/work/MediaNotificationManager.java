package work;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import java.util.concurrent.Executor;

/**
 * The media notification manager of the service h: l is its main-thread executor.
 */
public final class MediaNotificationManager {
    public final MediaSessionService h;
    public final Executor l;

    public MediaNotificationManager(MediaSessionService service, Executor mainExecutor) {
        this.h = service;
        this.l = mainExecutor;
    }

    /**
     * Whether the session's notification is shown: its player has items and is not idle.
     */
    public boolean e(MediaSession session) {
        Player player = session.getPlayer();
        return !player.getCurrentTimeline().isEmpty() && player.getPlaybackState() != Player.STATE_IDLE;
    }
}
