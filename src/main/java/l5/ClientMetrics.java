/*
 * An immutable aggregate of a time window, per-source dropped-event lists, global storage metrics
 * and an app namespace. Fields are stored as passed, without checks or copies.
 */
package l5;

import java.util.List;

/**
 * ClientMetrics: dropped-event counts per log source over a time window, with the storage
 * metrics and the app's namespace (its package name).
 */
public final class ClientMetrics {
    public final g_2 a;
    public final List<LogSourceMetrics> b;
    public final GlobalMetrics c;
    public final String d;

    public ClientMetrics(g_2 window, List<LogSourceMetrics> logSourceMetrics, GlobalMetrics globalMetrics, String appNamespace) {
        this.a = window;
        this.b = logSourceMetrics;
        this.c = globalMetrics;
        this.d = appNamespace;
    }
}
