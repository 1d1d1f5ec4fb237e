/*
 * Holds a transport event's parts in public mutable fields that are filled one at a time; f() then
 * passes them, unchecked, to h_2's constructor.
 */
package d6;

import i5.h_2;
import i5.m_2;

import java.util.Map;

/**
 * A merged holder class. Kind 2 is the builder of a datatransport event ({@link h_2}); elsewhere
 * the class holds a value in {@code c}, which is why that field is typed Object.
 */
public final class c_2 {
    /** Metadata (autoMetadata). */
    public Map<String, String> f;
    /** Transport name. */
    public String b;
    /** Event millis. */
    public long d;
    /** Uptime millis. */
    public long e;
    /** The held value; for kind 2 the encoded payload ({@link m_2}). */
    public Object c;
    /** Optional event code. */
    public Integer g;

    public c_2(int kind) {
    }

    /**
     * Builds the event.
     */
    public h_2 f() {
        // c must hold an m_2 by now or the cast throws ClassCastException; null fields pass
        // through as null.
        return new h_2(b, g, (m_2) c, d, e, f);
    }
}
