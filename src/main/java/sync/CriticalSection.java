/*
 * Lets work be written as execute; the inherited c only returns what execute returns.
 */
package sync;

/**
 * Work run as a critical section over the event store.
 */
public interface CriticalSection extends q5.GuardedCriticalSection {
    Object execute();

    @Override
    default Object c() {
        return execute();
    }
}
