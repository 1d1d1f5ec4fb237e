package r4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

/**
 * appcompat's TintTypedArray, with the names that its callers give its members: j is the
 * TypedArray that it wraps.
 */
public final class v_2 {
    public final Object j;
    private final TintTypedArray array;

    private v_2(TintTypedArray array) {
        this.array = array;
        this.j = array.getWrappedTypeArray();
    }

    public static v_2 M(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new v_2(TintTypedArray.obtainStyledAttributes(context, set, attrs, defStyleAttr, 0));
    }

    public ColorStateList x(int index) {
        return array.getColorStateList(index);
    }

    public void O() {
        array.recycle();
    }
}
