package media

/** media3's id of a media period. */
typealias PeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
