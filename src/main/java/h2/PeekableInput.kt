/*
 * Declares one peek operation into a range of a target array, returning a Boolean.
 */
package h2

/** An extractor's input: [n] peeks the next bytes without reading past them. */
interface PeekableInput {
    fun n(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
}
