/*
 * Supplies the current time; now() only forwards to F().
 */
package p5;

/**
 * A clock of the event store.
 */
public interface Clock {
    /** The time in milliseconds. */
    long F();

    default long now() {
        return F();
    }
}
