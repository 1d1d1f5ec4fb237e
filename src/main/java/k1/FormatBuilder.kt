/*
 * Mutable fields that u_2's builder constructor reads; O starts at -1 and the others at null.
 */
package k1

/**
 * Format.Builder with the values that a caption format sets: [o] sample MIME type, [d] language,
 * [O] accessibility channel, [r] initialization data.
 */
class FormatBuilder {
    @JvmField
    var o: String? = null

    @JvmField
    var d: String? = null

    @JvmField
    var O: Int = -1

    @JvmField
    var r: List<*>? = null
}
