package fido2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelFieldReader;

public final class DevicePublicKeyExtension {

    public static final Parcelable.Creator<DevicePublicKeyExtension> CREATOR = new Parcelable.Creator<DevicePublicKeyExtension>() {
        @Override public DevicePublicKeyExtension createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.validateHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelFieldReader.skipField(parcel, parcel.readInt());
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new DevicePublicKeyExtension();
        }

        @Override public DevicePublicKeyExtension[] newArray(int size) {
            return new DevicePublicKeyExtension[size];
        }
    };
}
