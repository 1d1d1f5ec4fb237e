package session

/** The media notification manager. */
typealias SessionOwner = work.s1_2
