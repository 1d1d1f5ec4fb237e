/*
 * User described by three strings and an id byte array; CREATOR from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class UserEntity {

    public static final Parcelable.Creator<UserEntity> CREATOR = new ParcelCreators(16);

    public UserEntity(String first, String second, String third, byte[] id) {
    }
}
