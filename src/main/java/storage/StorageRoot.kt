/*
 * Names the directories a path may be relative to. fromValue matches the exact, case-sensitive
 * constant name, so "CACHE" finds CACHE and "cache" finds none.
 */
package storage

/** A directory that a file path is relative to, by the name that a plugin call gives it. */
enum class StorageRoot {
    DOCUMENTS,
    DATA,
    LIBRARY,
    LIBRARY_NO_CLOUD,
    CACHE,
    TEMPORARY,
    EXTERNAL,
    EXTERNAL_STORAGE,
    EXTERNAL_CACHE;

    companion object {
        /** The directory of that name, or null for none or an unknown one. */
        @JvmStatic
        fun fromValue(value: String?): StorageRoot? = entries.firstOrNull { it.name == value }
    }
}
