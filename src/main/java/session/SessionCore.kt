package session

/** The session's implementation. */
typealias SessionCore = work.h2_2
