/*
 * Forwards capabilities to the listener only when they differ, by equals, from the last ones
 * forwarded, so repeated broadcasts of the same capabilities cause one callback. i and j are
 * public so that the receiver can set them directly.
 */
package v1;

import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * media3's AudioCapabilitiesReceiver as its HDMI broadcast receiver sees it: i is the routed
 * device, j the audio attributes; b hands new capabilities to the listener when they change.
 */
public final class AudioCapabilitiesTracker {
    private final AudioCapabilitiesReceiver.Listener listener;

    public AudioDeviceInfo i;

    public AudioAttributes j;

    /**
     * Starts null, so the first b always notifies, because equals against null is false.
     */
    private AudioCapabilities capabilities;

    public AudioCapabilitiesTracker(AudioCapabilitiesReceiver.Listener listener) {
        this.listener = listener;
    }

    /** The channel masks that a spatializer renders; this receiver has no spatializer. */
    public List<Integer> a() {
        return ImmutableList.of();
    }

    public void b(AudioCapabilities newCapabilities) {
        // newCapabilities must not be null, since equals is called on it.
        if (!newCapabilities.equals(capabilities)) {
            capabilities = newCapabilities;
            listener.onAudioCapabilitiesChanged(newCapabilities);
        }
    }
}
