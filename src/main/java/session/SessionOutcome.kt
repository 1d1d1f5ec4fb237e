package session

/** media3's session result. */
typealias SessionOutcome = SessionResult
