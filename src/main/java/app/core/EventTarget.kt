package app.core

typealias EventTarget = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
