package l5;

/**
 * StorageMetrics: the event store's current size and its limit, in bytes.
 */
public final class f_2 {
    public final long a;
    public final long b;

    public f_2(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.a = currentCacheSizeBytes;
        this.b = maxCacheSizeBytes;
    }
}
