/*
 * Pairs a log source name with its list of dropped-event records; the list is kept by reference,
 * not copied.
 */
package l5;

import java.util.List;

/**
 * LogSourceMetrics: the dropped-event counts of one log source.
 */
public final class LogSourceMetrics {
    /**
     * Read and discarded before a LogSourceMetrics is built (what R8 left of the class's
     * initialisation when it inlined the builder).
     */
    public static int c;

    public final String a;
    public final List<LogEventDropped> b;

    public LogSourceMetrics(String logSource, List<LogEventDropped> logEventDropped) {
        this.a = logSource;
        this.b = logEventDropped;
    }
}
