/*
 * A functional interface, so callers can pass a lambda as the provider.
 */
package helpers

/** Gives a value, or fails. */
fun interface ValueProvider {
    fun provide(): Any?
}
