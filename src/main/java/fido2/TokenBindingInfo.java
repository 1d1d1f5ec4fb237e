/*
 * Token binding given as a status string and an id string; CREATOR from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class TokenBindingInfo {

    public static final Parcelable.Creator<TokenBindingInfo> CREATOR = new ParcelCreators(20);

    public TokenBindingInfo(String status, String id) {
    }
}
