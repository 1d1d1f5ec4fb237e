package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;
import bytes.ImmutableBytes;

public final class HmacSecretExtension {

    public static final Parcelable.Creator<HmacSecretExtension> CREATOR = new ParcelCreators(8);

    private final ImmutableBytes first;
    private final ImmutableBytes second;
    private final ImmutableBytes third;
    private final int number;

    public HmacSecretExtension(ImmutableBytes first, ImmutableBytes second, ImmutableBytes third, int number) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }
}
