package app.media;

import android.os.Handler;

import androidx.media3.common.util.Util;

/**
 * media3's Util, under the name that its callers give it.
 */
public final class n0_2 {
    /** The log tag. */
    public static final String a = "Util";

    /**
     * Runs the runnable at once when called on the handler's thread, else posts it to the handler.
     */
    public static boolean L(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }

    /**
     * The API level that introduced the audio encoding.
     */
    public static int o(int encoding) {
        return Util.getApiLevelThatAudioFormatIntroducedAudioEncoding(encoding);
    }

    /**
     * The AudioTrack channel configuration for a channel count, or 0 where there is none.
     */
    public static int p(int channelCount) {
        return Util.getAudioTrackChannelConfig(channelCount);
    }

    /** The four characters of a fourcc. */
    public static String S(int fourcc) {
        return Util.toFourccString(fourcc);
    }
}
