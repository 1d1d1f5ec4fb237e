/*
 * Holds a media3 MediaItem and turns it into a Bundle for a given interface version.
 */
package playback;

import androidx.media3.common.MediaItem;

/**
 * A media3 MediaItem.
 */
public final class MediaEntry {
    public final MediaItem item;

    public MediaEntry(MediaItem item) {
        this.item = item;
    }

    /** The item as a Bundle for the given interface version, with its local configuration when asked. */
    public Object serialize(int interfaceVersion, boolean includeLocalConfiguration) {
        // Only the include variant carries the item's local configuration; toBundle leaves it out.
        return includeLocalConfiguration ? item.toBundleIncludeLocalConfiguration(interfaceVersion) : item.toBundle(interfaceVersion);
    }
}
