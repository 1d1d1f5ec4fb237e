package v1;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

import java.util.List;

/** media3's AudioCapabilities under the name that its callers give it. */
public final class c_2 {
    /**
     * The capabilities of the device's audio output after an HDMI audio plug broadcast; the
     * library reads the same sticky broadcast again.
     */
    public static AudioCapabilities b(Context context, Intent intent, AudioAttributes attributes,
            AudioDeviceInfo routedDevice, List<Integer> spatializerChannelMasks) {
        return AudioCapabilities.getCapabilities(context, attributes, routedDevice, spatializerChannelMasks);
    }
}
