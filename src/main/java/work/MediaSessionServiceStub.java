package work;

import android.os.Handler;

import androidx.media3.session.MediaSession;

import java.util.Set;

/**
 * The session's connection service: g holds the controllers whose connection is pending, h is the
 * session's application handler.
 */
public final class MediaSessionServiceStub {
    public final Set<MediaSession.ControllerInfo> g;
    public final Handler h;

    public MediaSessionServiceStub(Set<MediaSession.ControllerInfo> pendingControllers, Handler handler) {
        this.g = pendingControllers;
        this.h = handler;
    }
}
