package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class UvmRecord {

    public static final Parcelable.Creator<UvmRecord> CREATOR = new ParcelCreators(25);

    private final int method;
    private final short first;
    private final short second;

    public UvmRecord(int method, short first, short second) {
        this.method = method;
        this.first = first;
        this.second = second;
    }
}
