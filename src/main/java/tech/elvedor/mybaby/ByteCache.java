/*
 * Keeps an in-memory least-recently-used cache of string values keyed by table and key, each
 * stored with the bytes it came from. A lookup returns the value only when the caller's bytes
 * equal the stored ones, so changed source bytes drop the entry. totalSize adds up the size
 * estimates from CacheEntry, and put evicts the least recently used entries once the total passes
 * 4 MiB or the count passes 4096.
 */
package tech.elvedor.mybaby;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ByteCache {
    private static final int MAX_BYTES = 4 * 1024 * 1024;
    private static final int MAX_ENTRIES = 4096;

    /**
     * Access order is on, so get moves an entry to the end and iteration starts at the least
     * recently used one.
     */
    public final LinkedHashMap<String, CacheEntry> entries = new LinkedHashMap<>(16, 0.75f, true);
    public final int maxSize = MAX_BYTES;
    public int totalSize = 0;

    public static String makeKey(String table, String key) {
        // The length prefix keeps pairs apart: table "ab" with key "c" gives "2:abc", while table
        // "a" with key "bc" gives "1:abc".
        return table.length() + ":" + table + key;
    }

    public String get(byte[] data, String table, String key) {
        String cacheKey = makeKey(table, key);
        CacheEntry entry = entries.get(cacheKey);
        if (entry == null) return null;
        if (!Arrays.equals(entry.data, data)) {
            entries.remove(cacheKey);
            totalSize -= entry.size;
            return null;
        }
        return entry.value;
    }

    public void put(String table, String key, String value, byte[] data) {
        String cacheKey = makeKey(table, key);
        CacheEntry old = entries.remove(cacheKey);
        if (old != null) totalSize -= old.size;

        CacheEntry entry = new CacheEntry(data, cacheKey, value);
        // An entry larger than maxSize is not stored, and any old entry for the key has already
        // been removed.
        if (entry.size <= maxSize) {
            entries.put(cacheKey, entry);
            totalSize += entry.size;

            Iterator<Map.Entry<String, CacheEntry>> it = entries.entrySet().iterator();
            while (totalSize > maxSize || entries.size() > MAX_ENTRIES) {
                Map.Entry<String, CacheEntry> current = it.next();
                totalSize -= current.getValue().size;
                it.remove();
            }
        }
    }

    public void removeWithPrefix(String prefix) {
        String line = prefix.length() + ":" + prefix;
        Iterator<Map.Entry<String, CacheEntry>> it = entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, CacheEntry> entry = it.next();
            if (entry.getKey().startsWith(line)) {
                totalSize -= entry.getValue().size;
                it.remove();
            }
        }
    }

}
