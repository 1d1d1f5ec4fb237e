/*
 * A section goes in through runCritical, and its result comes back as an untyped Object.
 */
package sync;

/**
 * The guard that runs critical sections over the event store.
 */
public interface SyncGuard {
    Object runCritical(q5.GuardedCriticalSection section);
}
