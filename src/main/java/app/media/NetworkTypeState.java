/*
 * Pairs an executor fixed at construction with a volatile last-seen network type, so a type
 * written on one thread is visible to reads on others.
 */
package app.media;

import java.util.concurrent.Executor;

/**
 * media3's NetworkTypeObserver as its connectivity receiver sees it: the executor that the
 * receiver's work runs on, and the network type last seen (a C.NETWORK_TYPE_* value).
 */
public final class NetworkTypeState {
    public final Executor executor;

    public volatile int networkType;

    public NetworkTypeState(Executor executor) {
        this.executor = executor;
    }
}
