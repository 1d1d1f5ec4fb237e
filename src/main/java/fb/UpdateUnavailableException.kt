package fb

/**
 * The store has no update for this app.
 */
class UpdateUnavailableException(message: String) : RuntimeException(message)
