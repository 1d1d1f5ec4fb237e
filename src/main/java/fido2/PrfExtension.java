/*
 * Extension input of an array of byte arrays; CREATOR from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class PrfExtension {

    public static final Parcelable.Creator<PrfExtension> CREATOR = new ParcelCreators(9);

    public PrfExtension(byte[][] values) {
    }
}
