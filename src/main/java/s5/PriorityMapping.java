/*
 * Maps each of the three handled priorities to its stored int, VERY_LOW to 1 for instance; any
 * other constant throws IllegalStateException instead of getting a default.
 */
package s5;

import f5.Priority;

/**
 * Maps an event priority to the int stored in the transport_contexts table.
 */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static int toInt(Priority priority) {
        switch (priority) {
            case DEFAULT:
                return 0;
            case VERY_LOW:
                return 1;
            case HIGHEST:
                return 2;
            default:
                throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
    }
}
