/*
 * Turns a TintInfo into a PorterDuff color filter on a drawable, using the tint list's color for
 * the given state. The class is only a static holder.
 */
package m;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;

/**
 * appcompat's tinting of drawables, under the names that their callers give it.
 */
public final class AppCompatDrawableManager {
    private AppCompatDrawableManager() {
    }

    /**
     * Tints the drawable for its state with the tint list and mode that are set, or clears its
     * color filter when neither is.
     */
    public static void tintDrawable(Drawable drawable, TintInfo tint, int[] state) {
        if (DrawableUtils.canSafelyMutateDrawable(drawable) && drawable.mutate() != drawable) {
            // The mutated drawable is not the one shown: tinting it would change nothing.
            return;
        }
        if (tint.mHasTintList || tint.mHasTintMode) {
            ColorStateList tintList = tint.mHasTintList ? tint.mTintList : null;
            PorterDuff.Mode tintMode = tint.mHasTintMode ? tint.mTintMode : PorterDuff.Mode.SRC_IN;
            // A flag may be set while its value is null; in that case the filter is set to null
            // instead of being built.
            if (tintList == null || tintMode == null) {
                drawable.setColorFilter(null);
            } else {
                // A state that no entry matches falls back to transparent. For example, a list
                // with only a checked entry gives transparent for an unchecked state.
                drawable.setColorFilter(new PorterDuffColorFilter(tintList.getColorForState(state, Color.TRANSPARENT), tintMode));
            }
        } else {
            drawable.clearColorFilter();
        }
        // On API 23 and below, the drawable is invalidated explicitly so that the new filter is
        // drawn.
        if (Build.VERSION.SDK_INT <= 23) {
            drawable.invalidateSelf();
        }
    }
}
