/*
 * Declares one call, close, that releases an open storage connection.
 */
package landaria

/** A data store's open storage connection. */
interface StorageConnection {
    fun close()
}
