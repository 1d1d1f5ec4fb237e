/*
 * Declared as a fun interface, so a Kotlin lambda can serve as a Transformer.
 */
package encoding

/** Turns an event's payload into the bytes that are sent. */
fun interface Transformer {
    fun transform(value: Any?): Any?
}
