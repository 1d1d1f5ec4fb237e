package t;

import androidx.coordinatorlayout.R;

/** coordinatorlayout's styleables under the name that their callers give them. */
public final class a_2 {
    /** CoordinatorLayout_Layout. */
    public static final int[] b = R.styleable.CoordinatorLayout_Layout;
}
