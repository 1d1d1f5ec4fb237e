package player

/** media3's period of a timeline. */
typealias PeriodTimeline = androidx.media3.common.Timeline.Period
