/*
 * One record of an int method and two short values; CREATOR from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class UvmRecord {

    public static final Parcelable.Creator<UvmRecord> CREATOR = new ParcelCreators(25);

    public UvmRecord(int method, short first, short second) {
    }
}
