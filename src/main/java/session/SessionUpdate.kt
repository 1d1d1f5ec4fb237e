package session

/** The media items that a controller asks the session's player to set, and where to start. */
typealias SessionUpdate = androidx.media3.session.MediaSession.MediaItemsWithStartPosition
