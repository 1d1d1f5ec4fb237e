/*
 * Immutable pair of delays in milliseconds, a base and an upper limit, set once at construction.
 */
package app.scheduler;

/**
 * SchedulerConfig's values for one priority: the base delay and the largest delay, in
 * milliseconds.
 */
public final class DelayBounds {
    public final long base;
    public final long limit;

    public DelayBounds(long base, long limit) {
        this.base = base;
        this.limit = limit;
    }
}
