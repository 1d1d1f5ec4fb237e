package work

typealias ErrorResult = androidx.media3.session.SessionResult
