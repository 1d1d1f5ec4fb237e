package audio

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.audio.AudioCapabilities

/** The audio output's capabilities. */
class OutputCapabilities(@JvmField val capabilities: AudioCapabilities) {
    companion object {
        /** The capabilities of the routed device for the attributes. */
        @JvmStatic
        fun create(context: Context, intent: Intent?, attributes: AudioAttributes, device: AudioDeviceInfo?, devices: List<AudioDeviceInfo>): OutputCapabilities =
            OutputCapabilities(AudioCapabilities.getCapabilities(context, attributes, device))
    }
}
