/*
 * The theme is chosen by e before the superclass constructor runs, and the controller is then
 * built on the dialog's context.
 */
package i;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatDialog;

/** appcompat's AlertDialog under the name that its callers give it: m is its content. */
public class i_2 extends AppCompatDialog {
    public final AlertController m;

    public i_2(Context context, int themeResId) {
        super(context, e(context, themeResId));
        // getContext() here returns the dialog's themed context, so the controller's style lookups
        // see the chosen theme.
        m = new AlertController(getContext(), this);
    }

    /** The dialog theme: the one given if it is a resource, else the context theme's alertDialogTheme. */
    public static int e(Context context, int resid) {
        // Resource ids carry a nonzero package byte in their top eight bits, so 0x01000000 passes
        // while 0 falls through to the theme lookup.
        if (((resid >>> 24) & 0x000000ff) >= 0x00000001) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }
}
