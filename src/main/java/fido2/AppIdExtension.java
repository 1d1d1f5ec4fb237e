package fido2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelFieldReader;

public final class AppIdExtension {

    public static final Parcelable.Creator<AppIdExtension> CREATOR = new Parcelable.Creator<AppIdExtension>() {
        @Override public AppIdExtension createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.validateHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelFieldReader.skipField(parcel, parcel.readInt());
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new AppIdExtension();
        }

        @Override public AppIdExtension[] newArray(int size) {
            return new AppIdExtension[size];
        }
    };
}
