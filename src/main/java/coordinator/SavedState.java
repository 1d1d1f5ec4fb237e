/*
 * Saves per-child Parcelable states keyed by view id alongside the superclass state. The parcel
 * holds the superclass state, a count, an int array of ids, then a Parcelable array, and the
 * reading constructor must consume them in exactly that order.
 */
package coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;
import app.parcel.SavedStateCreator;

public final class SavedState
    extends AbsSavedState {
  public static final Parcelable.Creator<SavedState> CREATOR =
      new SavedStateCreator(2);

  public SparseArray childStates;

  public SavedState(final Parcel parcel, final ClassLoader loader) {
    super(parcel, loader);

    final int size = parcel.readInt();

    final int[] ids = new int[size];
    parcel.readIntArray(ids);

    final Parcelable[] states = parcel.readParcelableArray(loader);
    childStates = new SparseArray(size);

    for (int i = 0; i < size; i++) {
      // Keys were written in SparseArray's ascending order, so append stays a cheap tail insert.
      childStates.append(ids[i], states[i]);
    }
  }

  /**
   * Leaves childStates null, so writeToParcel writes a count of 0 and empty arrays.
   */
  public SavedState(final Parcelable superState) {
    super(superState);
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    super.writeToParcel(parcel, flags);

    final int size = childStates != null ? childStates.size() : 0;
    parcel.writeInt(size);

    final int[] ids = new int[size];
    final Parcelable[] states = new Parcelable[size];

    for (int i = 0; i < size; i++) {
      ids[i] = childStates.keyAt(i);
      states[i] =
          (Parcelable) childStates.valueAt(i);
    }
    parcel.writeIntArray(ids);
    parcel.writeParcelableArray(states, flags);
  }
}
