/*
 * Wraps a list of UvmRecord entries; its Parcelable CREATOR comes from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import java.util.List;

import app.parcel.ParcelCreators;

public final class UvmEntryList {

    public static final Parcelable.Creator<UvmEntryList> CREATOR = new ParcelCreators(24);

    public UvmEntryList(List<UvmRecord> records) {
    }
}
