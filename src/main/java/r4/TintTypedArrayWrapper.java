/*
 * Wraps appcompat's TintTypedArray, exposing the underlying TypedArray as j and forwarding color
 * lookup and recycling. obtainStyledAttributes passes 0 as defStyleRes when it builds the wrapped
 * array.
 */
package r4;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

/**
 * appcompat's TintTypedArray, with the names that its callers give its members: j is the
 * TypedArray that it wraps. Kind 15 is InputContentInfoCompat before Android 7.1: a content Uri,
 * its description and a link Uri.
 */
public final class TintTypedArrayWrapper {
    public final Object j;
    private final TintTypedArray array;

    private TintTypedArrayWrapper(TintTypedArray array) {
        this.array = array;
        this.j = array.getWrappedTypeArray();
    }

    public TintTypedArrayWrapper(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.array = null;
        this.j = null;
    }

    public static TintTypedArrayWrapper obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new TintTypedArrayWrapper(TintTypedArray.obtainStyledAttributes(context, set, attrs, defStyleAttr, 0));
    }

    /**
     * Needs an instance from obtainStyledAttributes; the other constructor leaves array null.
     */
    public ColorStateList x(int index) {
        return array.getColorStateList(index);
    }

    /**
     * Returns the attributes to the pool, so the wrapper must not be read afterwards.
     */
    public void O() {
        array.recycle();
    }
}
