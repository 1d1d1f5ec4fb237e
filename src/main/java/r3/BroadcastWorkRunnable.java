/*
 * Adapts an owner's d to Runnable so it can be handed to an executor; the kind argument is
 * ignored.
 */
package r3;

/** Kind 2: the owner's work on a broadcast. */
public final class BroadcastWorkRunnable implements Runnable {
    public final BroadcastReceiverOwner owner;

    public BroadcastWorkRunnable(BroadcastReceiverOwner owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.d();
    }
}
