/*
 * Start and end in milliseconds, stored without checking that start precedes end.
 */
package l5;

/**
 * TimeWindow: the span, in milliseconds, that client metrics cover.
 */
public final class g_2 {
    public final long a;
    public final long b;

    public g_2(long startMs, long endMs) {
        this.a = startMs;
        this.b = endMs;
    }
}
