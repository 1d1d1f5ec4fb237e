package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class RelyingPartyEntity {

    public static final Parcelable.Creator<RelyingPartyEntity> CREATOR = new ParcelCreators(14);

    private final String first;
    private final String second;
    private final String third;

    public RelyingPartyEntity(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
