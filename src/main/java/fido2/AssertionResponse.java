package fido2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelFieldReader;

public final class AssertionResponse {

    public static final Parcelable.Creator<AssertionResponse> CREATOR = new Parcelable.Creator<AssertionResponse>() {
        @Override public AssertionResponse createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.validateHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelFieldReader.skipField(parcel, parcel.readInt());
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new AssertionResponse();
        }

        @Override public AssertionResponse[] newArray(int size) {
            return new AssertionResponse[size];
        }
    };
}
