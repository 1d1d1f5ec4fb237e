package session

/** media3's controller of a session. */
typealias ControllerDetails = ControllerInfo
