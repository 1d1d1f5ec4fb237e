package session

/** What a session task hands on. */
typealias SessionTask = SessionUpdate
