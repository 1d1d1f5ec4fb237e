/*
 * Unchecked, so callers need not declare it; it keeps both the message and the underlying cause.
 */
package sync;

/**
 * The guard could not run a critical section: the event store's database is not available.
 */
public final class SyncException extends RuntimeException {
    public SyncException(String message, Throwable cause) {
        super(message, cause);
    }
}
