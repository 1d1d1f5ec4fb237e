/*
 * Checked exception with three forms: wrapping a cause, a message plus a cause, or neither.
 */
package g7

/**
 * An exception that wraps its cause: a Google ID token credential that cannot be parsed, or a
 * RuStore failure with its stack trace.
 */
class d_2 : Exception {
    constructor(cause: Exception) : super(cause)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor() : super()
}
