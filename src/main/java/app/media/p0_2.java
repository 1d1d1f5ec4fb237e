package app.media;

import androidx.media3.session.MediaSession;

import app.combined.SessionBridge;

import work.h2_2;

/**
 * A task that the session runs: kind 4 hands an update to its bridge, kind 7 runs a controller's
 * request as one task.
 */
public final class p0_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public p0_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public p0_2(h2_2 session, MediaSession.ControllerInfo controller, Runnable task) {
        this(7, session, task);
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((Runnable) payload).run();
        } else {
            ((SessionBridge) target).apply((MediaSession.MediaItemsWithStartPosition) payload);
        }
    }
}
