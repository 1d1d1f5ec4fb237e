package r8;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of the datatransport ClientMetrics ({@code l5.ClientMetrics}), filled field by field.
 */
public final class ClientMetricsBuilder {
    /** App namespace. */
    public String h;
    /** Time window. */
    public Object i;
    /** Log source metrics. */
    public List<Object> j = new ArrayList<>();
    /** Global metrics. */
    public Object k;
}
