package errors

/**
 * A failure in talking to the store app.
 */
class StoreException(message: String) : RuntimeException(message)
