package core

/** media3's tracks. */
typealias TrackSet = androidx.media3.common.Tracks
