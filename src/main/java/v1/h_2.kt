/*
 * d is one shared instance, built from media3's DEFAULT_UNSUPPORTED when h_2 is first used.
 */
package v1

import androidx.media3.exoplayer.audio.AudioOffloadSupport

/**
 * media3's AudioOffloadSupport: how far the device can offload a format's playback.
 */
class h_2(support: AudioOffloadSupport) {
    companion object {
        /** Offload not supported. */
        @JvmField
        val d = h_2(AudioOffloadSupport.DEFAULT_UNSUPPORTED)
    }
}
