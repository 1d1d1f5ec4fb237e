package k1

import androidx.media3.common.MimeTypes

/**
 * media3's MimeTypes, under the name that its callers give it.
 */
object t0_2 {
    /**
     * The audio encoding of a MIME type and its codecs, or 0 where there is none.
     */
    @JvmStatic
    fun b(mimeType: String, codecs: String?): Int = MimeTypes.getEncoding(mimeType, codecs)

    /**
     * The MIME type in its normal form.
     */
    @JvmStatic
    fun k(mimeType: String): String? = MimeTypes.normalizeMimeType(mimeType)
}
