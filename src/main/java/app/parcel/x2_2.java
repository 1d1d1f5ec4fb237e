package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import coordinator.SavedState;

/** Creates the saved state that mode names from a parcel: mode 2 is CoordinatorLayout's. */
public final class x2_2 implements Parcelable.ClassLoaderCreator {
    public x2_2(int mode) {
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return new SavedState(parcel, loader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new SavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new SavedState[size];
    }
}
