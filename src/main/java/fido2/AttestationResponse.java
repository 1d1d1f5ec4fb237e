package fido2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelFieldReader;

public final class AttestationResponse {

    public static final Parcelable.Creator<AttestationResponse> CREATOR = new Parcelable.Creator<AttestationResponse>() {
        @Override public AttestationResponse createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.validateHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelFieldReader.skipField(parcel, parcel.readInt());
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new AttestationResponse();
        }

        @Override public AttestationResponse[] newArray(int size) {
            return new AttestationResponse[size];
        }
    };
}
