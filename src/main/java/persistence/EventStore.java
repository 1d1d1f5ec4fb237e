package persistence;

/**
 * The store of events waiting for upload.
 */
public interface EventStore {
}
