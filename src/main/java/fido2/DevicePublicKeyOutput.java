package fido2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelFieldReader;

public final class DevicePublicKeyOutput {

    public static final Parcelable.Creator<DevicePublicKeyOutput> CREATOR = new Parcelable.Creator<DevicePublicKeyOutput>() {
        @Override public DevicePublicKeyOutput createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.validateHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelFieldReader.skipField(parcel, parcel.readInt());
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new DevicePublicKeyOutput();
        }

        @Override public DevicePublicKeyOutput[] newArray(int size) {
            return new DevicePublicKeyOutput[size];
        }
    };
}
