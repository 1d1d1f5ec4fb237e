package work;

import androidx.media3.session.legacy.MediaSessionCompat;

import java.util.List;

/**
 * The session's legacy stub: o is the legacy session that platform controllers see, i the session
 * that it hands their requests to.
 */
public final class MediaSessionLegacyStub {
    public final MediaSessionImpl i;
    public final MediaSessionCompat o;

    public MediaSessionLegacyStub(MediaSessionImpl session, MediaSessionCompat sessionCompat) {
        this.i = session;
        this.o = sessionCompat;
    }

    /**
     * Sets the legacy session's queue.
     */
    public static void setQueue(MediaSessionCompat sessionCompat, List<MediaSessionCompat.QueueItem> queue) {
        sessionCompat.setQueue(queue);
    }
}
