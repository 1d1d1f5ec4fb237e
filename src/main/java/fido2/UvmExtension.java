/*
 * Extension input with one boolean flag; CREATOR from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class UvmExtension {

    public static final Parcelable.Creator<UvmExtension> CREATOR = new ParcelCreators(22);

    public UvmExtension(boolean flag) {
    }
}
