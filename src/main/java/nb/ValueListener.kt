/*
 * A two-method listener interface; implementers must supply both methods, since neither has a
 * default.
 */
package nb

/**
 * A listener that [b] hands each value to; [a] follows each value.
 */
interface ValueListener {
    fun b(value: Any?)

    fun a()
}
