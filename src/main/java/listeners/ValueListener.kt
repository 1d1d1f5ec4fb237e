/*
 * A single-method listener, usable as a lambda, that receives one value, which may be null.
 */
package listeners

/** Told of a value. */
fun interface ValueListener {
    fun onValue(value: Any?)
}
