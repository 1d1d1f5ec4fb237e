package source

/** media3's id of a media period. */
typealias PeriodId = media.PeriodId
