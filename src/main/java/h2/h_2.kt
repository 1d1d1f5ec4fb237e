/*
 * A result built from a type code, a timestamp and a byte position; the shared instance d uses
 * type -3 and byte position -1.
 */
package h2

/**
 * The result of a timestamp search in a window of the input: the target's timestamp lies below
 * the window (type -1, overestimated), above it (-2, underestimated) or was found (0), with the
 * timestamp and byte position to carry on from; [d] when the window holds no timestamp.
 */
class h_2(
    type: Int,
    timestampToUpdate: Long,
    bytePositionToUpdate: Long,
) {
    companion object {
        @JvmField
        val d = h_2(-3, -9223372036854775807L, -1L)
    }
}
