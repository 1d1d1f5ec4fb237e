/*
 * Parcelable creator that rebuilds coordinator SavedState objects from parcels and allocates
 * arrays of them.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import coordinator.SavedState;

/** Creates the saved state that mode names from a parcel: mode 2 is CoordinatorLayout's. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public SavedStateCreator(int mode) {
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return new SavedState(parcel, loader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Without a caller's class loader, null is passed on to SavedState.
        return new SavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns an array of nulls of the requested size, for the platform to fill.
        return new SavedState[size];
    }
}
