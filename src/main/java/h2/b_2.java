package h2;

import androidx.media3.extractor.MpegAudioUtil;

/**
 * media3 MpegAudioUtil under the name that its callers give it.
 */
public final class b_2 {
    /**
     * The size of the MPEG audio frame that the header begins, or -1 if it is not a frame header.
     */
    public static int h(int header) {
        return MpegAudioUtil.getFrameSize(header);
    }
}
