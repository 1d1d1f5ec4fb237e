package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class UserEntity {

    public static final Parcelable.Creator<UserEntity> CREATOR = new ParcelCreators(16);

    private final String first;
    private final String second;
    private final String third;
    private final byte[] id;

    public UserEntity(String first, String second, String third, byte[] id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = id;
    }
}
