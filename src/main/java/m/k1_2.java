/*
 * Static drawable helpers. One nudges a VectorDrawable on API 21 so that its tint is reapplied;
 * the other parses a tintMode attribute by forwarding to appcompat. The two state arrays are
 * constants used only for the nudge.
 */
package m;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.widget.DrawableUtils;

/**
 * appcompat's DrawableUtils, under the names that their callers give them.
 */
public final class k1_2 {
    private static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    private static final int[] EMPTY_STATE_SET = new int[0];

    private k1_2() {
    }

    /**
     * Works around the tinting of a VectorDrawable on API 21, which keeps its first state's tint
     * until its state changes.
     */
    public static void a(Drawable drawable) {
        if (Build.VERSION.SDK_INT == 21
                && "android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName())) {
            // The state is switched to a different one and then restored, so the drawable sees a
            // change. An empty state goes through checked, and any other state goes through empty.
            int[] originalState = drawable.getState();
            if (originalState == null || originalState.length == 0) {
                drawable.setState(CHECKED_STATE_SET);
            } else {
                drawable.setState(EMPTY_STATE_SET);
            }
            drawable.setState(originalState);
        }
    }

    /**
     * The PorterDuff mode of a tintMode attribute value, or the default for an unknown one.
     */
    public static PorterDuff.Mode b(int value, PorterDuff.Mode defaultMode) {
        return DrawableUtils.parseTintMode(value, defaultMode);
    }
}
