/*
 * Each constant carries a fixed number in a that equals its ordinal here, from 0 for
 * REASON_UNKNOWN to 6.
 */
package l5;

/**
 * Why logged events were dropped; {@code a} is the number stored in the log_event_dropped table.
 */
public enum c_2 {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    public final int a;

    c_2(int number) {
        this.a = number;
    }
}
