/*
 * A single suspending write call, so a write may wait without blocking a thread.
 */
package landaria

/** A data store's storage, open for writing: [write] stores the new value. */
interface ValueWriter {
    suspend fun write(value: Any?)
}
