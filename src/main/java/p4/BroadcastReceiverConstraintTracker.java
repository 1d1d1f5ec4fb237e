/*
 * Stores which constraint kind a tracker follows, fixed at construction, and the latest state
 * given to b, published through a volatile field.
 */
package p4;

/**
 * WorkManager's broadcast-receiver constraint tracker: g is what it follows (0 charging, 1 battery
 * not low, else storage not low), b sets the state that it tracks.
 */
public final class BroadcastReceiverConstraintTracker {
    public final int g;

    public volatile Object state;

    public BroadcastReceiverConstraintTracker(int kind) {
        this.g = kind;
    }

    public void b(Object newState) {
        state = newState;
    }
}
