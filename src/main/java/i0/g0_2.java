package i0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** ViewCompat under the name that its callers give it. */
public final class g0_2 {
    public static float e(View view) {
        return ViewCompat.getZ(view);
    }

    public static void i(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
