/*
 * A single-method callback that h_2.e runs inside a transaction, returning its result.
 */
package p5;

/**
 * A function that the event store runs on its database or on a cursor.
 */
public interface EventStoreFunction {
    Object apply_2(Object input);
}
