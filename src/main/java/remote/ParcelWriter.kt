/*
 * Writes an optional Parcelable behind a leading int flag, so the reading side can tell null from
 * a value.
 */
package remote

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel writing.
 */
object ParcelWriter {
    /** Writes 1 and [value], or 0 for none. */
    @JvmStatic
    fun writeTyped(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
