package work

typealias y1_2 = androidx.media3.session.MediaSession.ControllerInfo
