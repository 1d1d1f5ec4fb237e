package session

/** The session's implementation. */
typealias SessionCore = work.MediaSessionImpl
