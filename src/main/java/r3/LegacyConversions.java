/*
 * Builds a legacy MediaDescriptionCompat from a media3 MediaItem, copying its id, texts, artwork
 * and request URI.
 */
package r3;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.session.legacy.MediaDescriptionCompat;

/**
 * Conversions of media3 types to the legacy ones.
 */
public final class LegacyConversions {
    /**
     * The legacy description of the item, with the bitmap as its icon.
     */
    public static MediaDescriptionCompat convertToMediaDescriptionCompat(MediaItem item, Bitmap bitmap) {
        MediaMetadata metadata = item.mediaMetadata;
        // The default media id becomes null, so an item without a real id has none in the legacy
        // description; the extras Bundle is copied so later top-level changes to either side stay
        // apart.
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder()
                .setMediaId(item.mediaId.equals(MediaItem.DEFAULT_MEDIA_ID) ? null : item.mediaId)
                .setTitle(metadata.title)
                .setSubtitle(metadata.subtitle)
                .setDescription(metadata.description)
                .setIconBitmap(bitmap)
                .setIconUri(metadata.artworkUri)
                .setExtras(metadata.extras != null ? new Bundle(metadata.extras) : null);
        // Set only when present, leaving the builder's default otherwise.
        if (item.requestMetadata.mediaUri != null) {
            builder.setMediaUri(item.requestMetadata.mediaUri);
        }
        return builder.build();
    }
}
