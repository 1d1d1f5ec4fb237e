package p5;

/**
 * EventStoreConfig: the limits of the event store.
 */
public final class a_2 {
    /** Defaults: 10 MB of database, 80 KB of payload inline in an event row. */
    public static final a_2 f = new a_2(10L * 1024 * 1024, 80 * 1024);

    /** Largest database size in bytes; at or above it new events are dropped. */
    public final long a;
    /** Largest payload kept inline in an events row; longer payloads go to event_payloads in chunks of this size. */
    public final int e;

    public a_2(long maxStorageSizeInBytes, int maxBlobByteSizePerRow) {
        this.a = maxStorageSizeInBytes;
        this.e = maxBlobByteSizePerRow;
    }
}
