package playback

/** media3's Util. */
typealias PlaybackUtil = androidx.media3.common.util.Util
