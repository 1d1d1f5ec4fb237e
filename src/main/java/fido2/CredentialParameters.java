/*
 * A credential type string paired with a boxed, possibly null algorithm number; CREATOR from
 * ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class CredentialParameters {

    public static final Parcelable.Creator<CredentialParameters> CREATOR = new ParcelCreators(13);

    public CredentialParameters(String type, Integer algorithm) {
    }
}
