/*
 * Extension input holding one boolean flag; its Parcelable CREATOR comes from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class SilentVerificationExtension {

    public static final Parcelable.Creator<SilentVerificationExtension> CREATOR = new ParcelCreators(5);

    public SilentVerificationExtension(boolean flag) {
    }
}
