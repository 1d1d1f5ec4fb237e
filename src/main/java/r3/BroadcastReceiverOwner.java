/*
 * Base for broadcast handlers: subclasses supply d, which BroadcastWorkRunnable runs; the executor
 * is fixed at construction.
 */
package r3;

import java.util.concurrent.Executor;

/** An owner of a broadcast receiver: c is the executor that its work on each broadcast runs on. */
public abstract class BroadcastReceiverOwner {
    public final Executor c;

    protected BroadcastReceiverOwner(Executor executor) {
        this.c = executor;
    }

    /** The work on a broadcast. */
    public abstract void d();
}
