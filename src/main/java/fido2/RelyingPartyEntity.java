/*
 * Relying party described by three strings; its Parcelable CREATOR comes from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class RelyingPartyEntity {

    public static final Parcelable.Creator<RelyingPartyEntity> CREATOR = new ParcelCreators(14);

    public RelyingPartyEntity(String first, String second, String third) {
    }
}
