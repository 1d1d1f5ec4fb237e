/*
 * Pairs a dropped-event count with its reason, both stored unchanged in final fields.
 */
package l5;

/**
 * LogEventDropped: how many events were dropped for one reason.
 */
public final class LogEventDropped {
    public final long a;
    public final c_2 b;

    public LogEventDropped(long eventsDroppedCount, c_2 reason) {
        this.a = eventsDroppedCount;
        this.b = reason;
    }
}
