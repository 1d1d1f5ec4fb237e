/*
 * Adapts the handler b.h to Executor: Util.postOrRun runs work at once when already on that
 * handler's thread, else posts it; the kind argument is ignored.
 */
package r3;

import androidx.media3.common.util.Util;

import java.util.concurrent.Executor;

import work.MediaSessionServiceStub;

/**
 * Runs work on the connection service's handler.
 */
public final class SessionExecutor implements Executor {
    public final MediaSessionServiceStub b;

    public SessionExecutor(int kind, MediaSessionServiceStub service) {
        this.b = service;
    }

    @Override
    public void execute(Runnable command) {
        Util.postOrRun(b.h, command);
    }
}
