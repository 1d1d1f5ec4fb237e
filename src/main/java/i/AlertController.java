/*
 * Holds an alert dialog's view parts and list state. The constructor reads three layout resource
 * ids once from the AlertDialog styleable under the alertDialogStyle attribute; callers fill in
 * every other field later.
 */
package i;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatDialog;

/**
 * The content of an alert dialog (appcompat's AlertController): its title (d, or the custom title
 * view n, shown in l), icon (j, shown in k), and list (e, with adapter o and checked item p); r, s
 * and t are the list's layout and its single-choice and plain item layouts from the dialog's style.
 */
public final class AlertController {
    public final AppCompatDialog dialog;

    public View n;

    public CharSequence d;

    public TextView l;

    public Drawable j;

    public ImageView k;

    public final int r;

    public final int s;

    public final int t;

    public ListAdapter o;

    /**
     * Starts at -1, which is not a valid list position.
     */
    public int p = -1;

    public ListView e;

    public AlertController(Context context, AppCompatDialog dialog) {
        this.dialog = dialog;
        // With null attrs and defStyleRes 0, only the theme's alertDialogStyle attribute supplies
        // the values.
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        // Each id falls back to 0 when the style does not set it.
        r = a.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        s = a.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        t = a.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        // The TypedArray must not be read after it is recycled, so every read comes before this
        // line.
        a.recycle();
    }
}
