package i0;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat's static helpers, under the names that their callers give them.
 */
public final class n0_2 {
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
