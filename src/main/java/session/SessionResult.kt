package session

/** media3's session result. */
typealias SessionResult = androidx.media3.session.SessionResult
