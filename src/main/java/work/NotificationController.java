package work;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

import app.push.PushNotificationHelper;

/**
 * MediaNotificationManager: shows a media session service's notification, in the foreground
 * while a player plays; updateCount numbers the updates, so that only the latest is applied.
 */
public final class NotificationController {
    public final WorkerHandlerHolder serviceHolder;
    public final int notificationId;
    public int updateCount;

    public NotificationController(WorkerHandlerHolder serviceHolder, int notificationId) {
        this.serviceHolder = serviceHolder;
        this.notificationId = notificationId;
    }

    /** Whether a session's player plays or is about to, or is only paused when that is asked for. */
    public boolean isRunning(boolean whenPaused) {
        for (MediaSession session : serviceHolder.getSessions()) {
            Player player = session.getPlayer();
            int state = player.getPlaybackState();
            if ((player.getPlayWhenReady() || whenPaused) && (state == Player.STATE_READY || state == Player.STATE_BUFFERING)) {
                return true;
            }
        }
        return false;
    }

    public void applyUpdate(Session session, PushNotificationHelper notification, boolean inForeground) {
        Notification shown = (Notification) notification.payload;
        if (inForeground) {
            serviceHolder.startForeground(notificationId, shown);
        } else {
            serviceHolder.getSystemService(NotificationManager.class).notify(notificationId, shown);
            serviceHolder.stopForeground(false);
        }
    }
}
