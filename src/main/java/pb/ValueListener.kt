/*
 * A callback that gets one value at a time through i; the value may be null.
 */
package pb

/**
 * A listener of values.
 */
interface ValueListener {
    fun i(value: Any?)
}
