package work;

import androidx.media3.session.MediaSession;

/**
 * A media3 MediaSession whose notification is updated.
 */
public final class Session {
    public final MediaSession session;

    public Session(MediaSession session) {
        this.session = session;
    }
}
