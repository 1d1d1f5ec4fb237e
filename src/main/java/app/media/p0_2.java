package app.media;

import androidx.media3.session.MediaSession;

import work.h2_2;

/**
 * A controller's request to the session, run as one task.
 */
public final class p0_2 implements Runnable {
    private final Runnable task;

    public p0_2(h2_2 session, MediaSession.ControllerInfo controller, Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
