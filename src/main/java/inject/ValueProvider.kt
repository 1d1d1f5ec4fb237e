/*
 * Declares get, the single call through which a value is obtained.
 */
package inject

/**
 * Provides a value on each call to [get].
 */
interface ValueProvider {
    fun get(): Any?
}
