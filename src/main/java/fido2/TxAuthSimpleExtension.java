/*
 * Extension input holding a single string, with a Parcelable CREATOR from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class TxAuthSimpleExtension {

    public static final Parcelable.Creator<TxAuthSimpleExtension> CREATOR = new ParcelCreators(18);

    public TxAuthSimpleExtension(String value) {
    }
}
