/*
 * One Id3Decoder is built with the instance and reused by every B call. A null predicate keeps
 * every frame, and B may return null.
 */
package v2

import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.id3.Id3Decoder

/**
 * media3 Id3Decoder with the frames that [framePredicate] lets through.
 */
class FilteredId3Decoder(framePredicate: Id3Decoder.FramePredicate?) {
    private val decoder = Id3Decoder(framePredicate)

    /** The metadata of the first [size] bytes of the tag [data]. */
    fun B(size: Int, data: ByteArray): Metadata? = decoder.decode(data, size)
}
