/*
 * Work that SqlEventStore.runCritical runs inside one database transaction, returning c's result.
 */
package q5;

/**
 * Work run as a critical section over the event store.
 */
public interface GuardedCriticalSection {
    Object c();
}
