/*
 * A view saved state carrying a checked flag; writeToParcel appends it as one byte after the
 * superclass's own state.
 */
package app.parcel;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

public final class CheckableSavedState extends AbsSavedState {

    public boolean checked;

    public CheckableSavedState(Parcel parcel) {
        super(parcel);
    }

    @Override public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte((byte) (checked ? 1 : 0));
    }
}
