package l5;

/**
 * LogEventDropped: how many events were dropped for one reason.
 */
public final class d_2 {
    public final long a;
    public final c_2 b;

    public d_2(long eventsDroppedCount, c_2 reason) {
        this.a = eventsDroppedCount;
        this.b = reason;
    }
}
