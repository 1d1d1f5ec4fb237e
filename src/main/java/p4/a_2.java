package p4;

/**
 * WorkManager's broadcast-receiver constraint tracker: g is what it follows (0 charging, 1 battery
 * not low, else storage not low), b sets the state that it tracks.
 */
public final class a_2 {
    public final int g;

    public volatile Object state;

    public a_2(int kind) {
        this.g = kind;
    }

    public void b(Object newState) {
        state = newState;
    }
}
