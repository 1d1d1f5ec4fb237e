package app.media;

import java.util.concurrent.Executor;

/**
 * media3's NetworkTypeObserver as its connectivity receiver sees it: a is the executor that the
 * receiver's work runs on, b the network type last seen (a C.NETWORK_TYPE_* value).
 */
public final class u_2 {
    public final Executor a;

    public volatile int b;

    public u_2(Executor executor) {
        this.a = executor;
    }
}
