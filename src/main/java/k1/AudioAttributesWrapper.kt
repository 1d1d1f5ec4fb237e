/*
 * Reaches the platform AudioAttributes through the media3 attributes' API 21 holder.
 */
package k1

import android.media.AudioAttributes

/**
 * media3's AudioAttributes; [c] gives the platform's attributes.
 */
class AudioAttributesWrapper(private val attributes: androidx.media3.common.AudioAttributes) {
    fun c(): AudioAttributes = attributes.audioAttributesV21.audioAttributes
}
