/*
 * One shared zero-length byte array, so empty results need no new allocation.
 */
package netutil

object NetUtil {
    @JvmField
    val EMPTY_BYTES = ByteArray(0)
}
