package b3

import androidx.media3.exoplayer.audio.AudioOffloadSupport
import v1.h_2

/**
 * Builds an AudioOffloadSupport: [a] format supported, [b] gapless supported, [c] speed change
 * supported.
 */
class e_2 {
    @JvmField
    var a = false

    @JvmField
    var b = false

    @JvmField
    var c = false

    fun a(): h_2 = h_2(
        AudioOffloadSupport.Builder()
            .setIsFormatSupported(a)
            .setIsGaplessSupported(b)
            .setIsSpeedChangeSupported(c)
            .build()
    )
}
