package work

typealias w1_2 = androidx.media3.session.MediaSession.ConnectionResult
