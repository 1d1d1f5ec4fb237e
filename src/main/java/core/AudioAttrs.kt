package core

/** media3's audio attributes. */
typealias AudioAttrs = androidx.media3.common.AudioAttributes
