package ee.forgr.capacitor_updater;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The channel picker's search field: the visible names become those that contain the search text,
 * or the first five when it is empty.
 */
public final class i2_2 implements TextWatcher {
    public final ArrayList<String> a;
    public final ArrayList<String> b;
    public final ArrayAdapter<String> c;

    public i2_2(ArrayList<String> visibleNames, ArrayList<String> channelNames, ArrayAdapter<String> adapter) {
        this.a = visibleNames;
        this.b = channelNames;
        this.c = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s.toString().trim().toLowerCase();
        a.clear();
        if (query.isEmpty()) {
            a.addAll(b.subList(0, Math.min(5, b.size())));
        } else {
            for (String name : b) {
                if (name.toLowerCase().contains(query)) {
                    a.add(name);
                }
            }
        }
        c.notifyDataSetChanged();
    }
}
