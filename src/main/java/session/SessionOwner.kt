package session

/** The media notification manager. */
typealias SessionOwner = work.MediaNotificationManager
