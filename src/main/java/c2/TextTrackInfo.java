/*
 * Captures one track's format and a supported flag for text track selection.
 */
package c2;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * A text track of a group as the track selector weighs it: its format, and whether its renderer
 * can play it.
 */
public final class TextTrackInfo {
    public final Format format;
    public final boolean supported;

    public TextTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, DefaultTrackSelector.Parameters parameters,
            int support, String selectedAudioLanguage, String preferredLanguage) {
        this.format = group.getFormat(trackIndex);
        // Supported when the renderer fully handles the format, or when the parameters allow
        // exceeding capabilities; e.g. support that only exceeds capabilities, with that flag off,
        // gives false.
        this.supported = RendererCapabilities.getFormatSupport(support) == C.FORMAT_HANDLED
                || parameters.exceedRendererCapabilitiesIfNecessary;
    }
}
