/*
 * Holds a ParcelCreators-based CREATOR; instances are built from one boolean flag.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class CredPropsOutput {

    public static final Parcelable.Creator<CredPropsOutput> CREATOR = new ParcelCreators(28);

    public CredPropsOutput(boolean flag) {
    }
}
