package k4;

/**
 * The callback that the queue's bitmap loads report to; l is the legacy session stub.
 */
public final class d_2 {
    public final Object l;

    public d_2(Object stub) {
        this.l = stub;
    }
}
