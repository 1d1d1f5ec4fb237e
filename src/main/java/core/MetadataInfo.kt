package core

/** media3's media metadata. */
typealias MetadataInfo = androidx.media3.common.MediaMetadata
