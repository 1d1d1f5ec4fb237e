/*
 * An immutable record of one event. The constructor stores every argument as given and checks
 * none, so the code and the metadata may be null.
 */
package i5;

import java.util.Map;

/**
 * A datatransport event as the runtime stores it: transport name, optional code, payload, event
 * and uptime millis, and its metadata.
 */
public final class h_2 {
    public final String a;
    public final Integer b;
    public final m_2 c;
    public final long d;
    public final long e;
    public final Map<String, String> f;

    public h_2(String transportName, Integer code, m_2 payload, long eventMillis, long uptimeMillis,
            Map<String, String> metadata) {
        this.a = transportName;
        this.b = code;
        this.c = payload;
        this.d = eventMillis;
        this.e = uptimeMillis;
        this.f = metadata;
    }
}
