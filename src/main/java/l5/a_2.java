package l5;

import java.util.List;

/**
 * ClientMetrics: dropped-event counts per log source over a time window, with the storage
 * metrics and the app's namespace (its package name).
 */
public final class a_2 {
    public final g_2 a;
    public final List<e_2> b;
    public final b_2 c;
    public final String d;

    public a_2(g_2 window, List<e_2> logSourceMetrics, b_2 globalMetrics, String appNamespace) {
        this.a = window;
        this.b = logSourceMetrics;
        this.c = globalMetrics;
        this.d = appNamespace;
    }
}
