/*
 * Stand-in for a Play services request (under the name that the app's code gives it): a parcel
 * with nothing in it.
 */
package requests

import android.os.Parcel
import android.os.Parcelable

class Request : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
