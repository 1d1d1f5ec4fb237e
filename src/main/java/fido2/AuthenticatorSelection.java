package fido2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelFieldReader;

public final class AuthenticatorSelection {

    public static final Parcelable.Creator<AuthenticatorSelection> CREATOR = new Parcelable.Creator<AuthenticatorSelection>() {
        @Override public AuthenticatorSelection createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.validateHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelFieldReader.skipField(parcel, parcel.readInt());
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new AuthenticatorSelection();
        }

        @Override public AuthenticatorSelection[] newArray(int size) {
            return new AuthenticatorSelection[size];
        }
    };
}
