package work;

import androidx.media3.session.MediaSession;

/**
 * A media3 MediaSession whose notification is updated.
 */
public final class Session {
    public Session(MediaSession session) {
    }
}
