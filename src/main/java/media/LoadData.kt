package media

/** media3's data of a media load. */
typealias LoadData = androidx.media3.exoplayer.source.MediaLoadData
