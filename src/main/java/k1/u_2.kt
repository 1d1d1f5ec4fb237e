/*
 * Wraps a media3 Format and copies some of its fields at construction. The secondary constructor
 * first builds a Format from a FormatBuilder; a null list leaves the initialization data null, and
 * any entry that is not a ByteArray throws ClassCastException.
 */
package k1

import androidx.media3.common.Format

/**
 * A media3 Format, with the audio fields: sample rate [L], sample MIME type [p], codecs [l],
 * channel count [J] and channel mask [K]. media3's Format carries no channel mask, so [K] is -1,
 * unset.
 */
class u_2(@JvmField val format: Format) {
    /** The format that [builder] describes. */
    constructor(builder: FormatBuilder) : this(
        Format.Builder()
            .setSampleMimeType(builder.o)
            .setLanguage(builder.d)
            .setAccessibilityChannel(builder.O)
            .setInitializationData(builder.r?.map { it as ByteArray })
            .build()
    )

    /**
     * This field and the ones below are read from format once, when the object is built.
     */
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
