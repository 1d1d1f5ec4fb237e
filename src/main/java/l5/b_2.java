package l5;

/**
 * GlobalMetrics: metrics not tied to a log source, here the storage metrics.
 */
public final class b_2 {
    public final f_2 a;

    public b_2(f_2 storageMetrics) {
        this.a = storageMetrics;
    }
}
