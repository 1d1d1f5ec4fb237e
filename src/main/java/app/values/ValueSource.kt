/*
 * Contract whose load method returns a possibly null value.
 */
package app.values

/** Loads a value. */
interface ValueSource {
    fun load(): Any?
}
