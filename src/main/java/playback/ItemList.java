/*
 * Wraps a list of serialized media items in media3's BundleListRetriever, a Binder that can carry
 * the list across processes.
 */
package playback;

import android.os.Bundle;

import androidx.media3.common.BundleListRetriever;

import java.util.List;

import lists.ArrayFixedList;

/**
 * media3's BundleListRetriever over serialized media items.
 */
public final class ItemList {
    public final BundleListRetriever binder;

    public ItemList(ArrayFixedList items) {
        this.binder = new BundleListRetriever((List<Bundle>) (List) items);
    }
}
