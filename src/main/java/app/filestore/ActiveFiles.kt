/*
 * Keeps one process-wide, insertion-ordered set of file paths and a shared lock object.
 */
package app.filestore

/** The files that DataStores use in this process, by absolute path, with their lock. */
object ActiveFiles {
    @JvmField
    val lock = Any()

    @JvmField
    val paths: MutableSet<String> = LinkedHashSet()
}
