package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class MultiAssertionExtension {

    public static final Parcelable.Creator<MultiAssertionExtension> CREATOR = new ParcelCreators(3);

    private final boolean flag;

    public MultiAssertionExtension(boolean flag) {
        this.flag = flag;
    }
}
