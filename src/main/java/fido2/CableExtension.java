package fido2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelFieldReader;

public final class CableExtension {

    public static final Parcelable.Creator<CableExtension> CREATOR = new Parcelable.Creator<CableExtension>() {
        @Override public CableExtension createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.validateHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelFieldReader.skipField(parcel, parcel.readInt());
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new CableExtension();
        }

        @Override public CableExtension[] newArray(int size) {
            return new CableExtension[size];
        }
    };
}
