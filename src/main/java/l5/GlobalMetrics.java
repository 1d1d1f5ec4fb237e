/*
 * A single-field wrapper around one StorageMetrics, stored as given.
 */
package l5;

/**
 * GlobalMetrics: metrics not tied to a log source, here the storage metrics.
 */
public final class GlobalMetrics {
    public final StorageMetrics a;

    public GlobalMetrics(StorageMetrics storageMetrics) {
        this.a = storageMetrics;
    }
}
