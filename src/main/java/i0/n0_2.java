package i0;

import java.util.WeakHashMap;

/** ViewCompat under the name that its callers give it. */
public final class n0_2 {
    /** The view property animators, by view. */
    public static final WeakHashMap a = new WeakHashMap();
}
