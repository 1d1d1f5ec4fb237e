/*
 * Asks the service to refresh the session's notification after every batch of player events,
 * whatever they contain.
 */
package r3;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

/**
 * The notification manager's listener on the controller of session i: the notification of the
 * service h follows the player's changes.
 */
public final class MediaControllerListener implements Player.Listener {
    public final MediaSessionService h;
    public final MediaSession i;

    public MediaControllerListener(MediaSessionService service, MediaSession session) {
        this.h = service;
        this.i = session;
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        // The false argument is startInForegroundRequired, so this refresh never asks for a
        // foreground start.
        h.onUpdateNotification(i, false);
    }
}
