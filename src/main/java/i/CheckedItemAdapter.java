/*
 * An ArrayAdapter over an array of char sequences, whose item ids equal their positions.
 */
package i;

import android.content.Context;
import android.widget.ArrayAdapter;

/** An alert dialog's list of checkable items, each with its position as its stable id. */
public final class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
    public CheckedItemAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public boolean hasStableIds() {
        // Declared stable because getItemId below returns the position itself, so item 3 has id 3.
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
