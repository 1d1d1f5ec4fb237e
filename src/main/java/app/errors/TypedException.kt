package app.errors

/**
 * Base exception built from an optional message and a type name.
 */
abstract class TypedException(
    message: CharSequence?,
    type: String,
) : Exception(message?.toString())
