/*
 * Output holding two ImmutableBytes values, with a Parcelable CREATOR from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;
import bytes.ImmutableBytes;

public final class PrfOutput {

    public static final Parcelable.Creator<PrfOutput> CREATOR = new ParcelCreators(29);

    public PrfOutput(ImmutableBytes first, ImmutableBytes second) {
    }
}
