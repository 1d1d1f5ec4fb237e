/*
 * Keeps one set, made once and shared by every caller that passes it.
 */
package x0

object MigrateAllKeys {
    /** Passed as the keys to migrate, it stands for every key. */
    @JvmField
    val a: Set<String> = LinkedHashSet()
}
