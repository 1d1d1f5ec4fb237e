package r3;

import androidx.media3.common.util.Util;

import java.util.concurrent.Executor;

import work.e4_2;

/**
 * Runs work on the connection service's handler.
 */
public final class z_2 implements Executor {
    public final e4_2 b;

    public z_2(int kind, e4_2 service) {
        this.b = service;
    }

    @Override
    public void execute(Runnable command) {
        Util.postOrRun(b.h, command);
    }
}
