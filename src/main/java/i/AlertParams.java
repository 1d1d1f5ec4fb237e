/*
 * A mutable holder that a builder fills and a dialog later reads; only the context and the
 * inflater are fixed at construction.
 */
package i;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * What an alert dialog builder collects (appcompat's AlertParams): a context and its inflater, the
 * icon c, title d or custom title view e, key listener f, list adapter g with click listener h,
 * whether the list is single choice (i) and its checked item j.
 */
public final class AlertParams {
    public final Context a;

    public final LayoutInflater b;

    public Drawable c;

    public CharSequence d;

    public View e;

    public DialogInterface.OnKeyListener f;

    public ListAdapter g;

    public DialogInterface.OnClickListener h;

    public boolean i;

    /**
     * -1, not a valid position, until a checked item is set.
     */
    public int j = -1;

    public AlertParams(Context context) {
        a = context;
        // The inflater is looked up once, from the context given here.
        b = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
