/*
 * Declares t, the factory call that yields the provided value.
 */
package i7

/**
 * A factory: [t] makes the value it provides.
 */
interface Provider {
    fun t(): Any?
}
