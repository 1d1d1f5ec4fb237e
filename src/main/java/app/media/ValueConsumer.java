package app.media;

import androidx.media3.common.util.Consumer;

/**
 * media3's Consumer.
 */
public interface ValueConsumer extends Consumer<Object> {
}
