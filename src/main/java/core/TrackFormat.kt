package core

/** media3's format. */
typealias TrackFormat = androidx.media3.common.Format
