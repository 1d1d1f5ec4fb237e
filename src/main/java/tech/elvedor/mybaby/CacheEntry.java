/*
 * Holds a cached value, a private copy of its source bytes and an estimated memory size.
 */
package tech.elvedor.mybaby;

public final class CacheEntry {
    public final String value;
    public final byte[] data;
    public final int size;

    public CacheEntry(byte[] data, String key, String value) {
        this.data = data.clone();
        this.value = value;
        this.size = key.length() * 2 + 64 + data.length + value.length() * 2;
    }
}
