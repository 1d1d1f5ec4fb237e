package engine

/** media3's decoder counters. */
typealias PlaybackCounters = androidx.media3.exoplayer.DecoderCounters
