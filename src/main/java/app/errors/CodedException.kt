package app.errors

/**
 * Base exception built from an optional message and a type name.
 */
abstract class CodedException(
    message: CharSequence?,
    type: String
) : Exception(message?.toString()) {
  companion object {
    /**
     * Fallback code, zero, for callers that supply no specific code.
     */
    const val DEFAULT_CODE = 0
  }
}
