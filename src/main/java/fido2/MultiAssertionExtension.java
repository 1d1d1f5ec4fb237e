/*
 * Extension input carrying one boolean flag, with a CREATOR from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class MultiAssertionExtension {

    public static final Parcelable.Creator<MultiAssertionExtension> CREATOR = new ParcelCreators(3);

    public MultiAssertionExtension(boolean flag) {
    }
}
