/*
 * Two byte counts, current and maximum, stored as given without any ordering check.
 */
package l5;

/**
 * StorageMetrics: the event store's current size and its limit, in bytes.
 */
public final class StorageMetrics {
    public final long a;
    public final long b;

    public StorageMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.a = currentCacheSizeBytes;
        this.b = maxCacheSizeBytes;
    }
}
