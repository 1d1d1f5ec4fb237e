package work;

import androidx.media3.session.legacy.MediaSessionCompat;

import java.util.List;

/**
 * The session's legacy stub: o is the legacy session that platform controllers see.
 */
public final class b3_2 {
    public final MediaSessionCompat o;

    public b3_2(MediaSessionCompat sessionCompat) {
        this.o = sessionCompat;
    }

    /**
     * Sets the legacy session's queue.
     */
    public static void C(MediaSessionCompat sessionCompat, List<MediaSessionCompat.QueueItem> queue) {
        sessionCompat.setQueue(queue);
    }
}
