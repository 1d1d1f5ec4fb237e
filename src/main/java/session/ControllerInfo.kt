package session

/** media3's controller of a session. */
typealias ControllerInfo = androidx.media3.session.MediaSession.ControllerInfo
