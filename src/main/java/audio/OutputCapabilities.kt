/*
 * Audio output capabilities type, built through a companion factory that takes the context, an
 * optional intent, the audio attributes, the routed device and the output device list.
 */
package audio

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import androidx.media3.common.AudioAttributes

/** The audio output's capabilities. */
class OutputCapabilities {
    companion object {
        /** The capabilities of the routed device for the attributes. */
        fun create(context: Context, intent: Intent?, attributes: AudioAttributes, device: AudioDeviceInfo?, devices: List<AudioDeviceInfo>): OutputCapabilities =
            OutputCapabilities()
    }
}
