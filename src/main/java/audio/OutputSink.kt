/*
 * An audio sink that may hold a watcher, which keeps the routed device and can list the current
 * output devices.
 */
package audio

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.media3.common.AudioAttributes

/** The audio sink, with the watcher of its output's capabilities. */
class OutputSink(@JvmField val capabilityWatcher: CapabilityWatcher?) {
    /** Follows the routed device and the capabilities that it gives. */
    class CapabilityWatcher(@JvmField val context: Context, @JvmField val audioAttributes: AudioAttributes) {
        @JvmField var routedDevice: AudioDeviceInfo? = null

        /**
         * Queries AudioManager on every call, so the list reflects the devices connected at that
         * moment.
         */
        fun deviceList(): List<AudioDeviceInfo> =
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getDevices(AudioManager.GET_DEVICES_OUTPUTS).toList()

        fun onCapabilitiesChanged(capabilities: OutputCapabilities) {
        }
    }
}
