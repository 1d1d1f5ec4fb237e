package sync;

import guardimpl.StoreGuard;

/**
 * The guard that runs critical sections over the event store.
 */
public interface SyncGuard extends StoreGuard {
}
