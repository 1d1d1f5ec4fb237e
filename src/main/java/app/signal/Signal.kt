/*
 * Single-method contract whose complete call reports that something finished.
 */
package app.signal

/** A signal that something completed. */
interface Signal {
    fun complete()
}
