package k1

import androidx.media3.common.Format

/**
 * The audio fields of a media3 Format: sample rate [L], sample MIME type [p], codecs [l], channel
 * count [J] and channel mask [K]. media3's Format carries no channel mask, so [K] is -1, unset.
 */
class u_2(format: Format) {
    @JvmField
    val L: Int = format.sampleRate

    @JvmField
    val p: String? = format.sampleMimeType

    @JvmField
    val l: String? = format.codecs

    @JvmField
    val J: Int = format.channelCount

    @JvmField
    val K: Int = -1
}
