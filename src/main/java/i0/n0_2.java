/*
 * A static-only holder: a WeakHashMap keyed by view, and h, which passes its arguments unchanged
 * to ViewCompat.saveAttributeDataForStyleable.
 */
package i0;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * ViewCompat's static helpers, under the names that their callers give them.
 */
public final class n0_2 {
    /** The view property animators, by view. */
    public static final WeakHashMap a = new WeakHashMap();

    /**
     * The constructor is private, so the class is never instantiated.
     */
    private n0_2() {
    }

    /**
     * Keeps the view's attribute data for the layout inspector.
     */
    public static void h(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray t,
            int defStyleAttr, int defStyleRes) {
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, t, defStyleAttr, defStyleRes);
    }
}
