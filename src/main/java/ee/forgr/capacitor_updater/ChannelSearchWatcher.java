/*
 * Refilters visibleNames from channelNames after each edit and tells the adapter; the other two
 * TextWatcher callbacks do nothing.
 */
package ee.forgr.capacitor_updater;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The channel picker's search field: the visible names become those that contain the search text,
 * or the first five when it is empty.
 */
public final class ChannelSearchWatcher implements TextWatcher {
    public final ArrayList<String> visibleNames;
    public final ArrayList<String> channelNames;
    public final ArrayAdapter<String> adapter;

    public ChannelSearchWatcher(ArrayList<String> visibleNames, ArrayList<String> channelNames, ArrayAdapter<String> adapter) {
        this.visibleNames = visibleNames;
        this.channelNames = channelNames;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, then lowercased with the default locale, as the names below are, so matching
        // ignores case and surrounding spaces.
        String query = s.toString().trim().toLowerCase();
        visibleNames.clear();
        if (query.isEmpty()) {
            // For example, 8 channels show the first 5; with 3 channels, Math.min keeps subList in
            // range and all 3 show.
            visibleNames.addAll(channelNames.subList(0, Math.min(5, channelNames.size())));
        } else {
            for (String name : channelNames) {
                if (name.toLowerCase().contains(query)) {
                    visibleNames.add(name);
                }
            }
        }
        // The list was changed in place, so the adapter must be told to redraw.
        adapter.notifyDataSetChanged();
    }
}
