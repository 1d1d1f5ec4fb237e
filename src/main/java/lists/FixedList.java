/*
 * A static entry point only: it cannot be instantiated, and it hands out a new builder on each
 * call.
 */
package lists;

/**
 * Guava's ImmutableList.
 */
public final class FixedList {
    private FixedList() {
    }

    public static FixedListBuilder builder() {
        return new FixedListBuilder();
    }
}
