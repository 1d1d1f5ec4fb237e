package app.media;

import androidx.media3.common.util.ListenerSet;

/**
 * media3's ListenerSet.Event.
 */
public interface ListenerAction extends ListenerSet.Event<Object> {
}
