/*
 * Extension input of three ImmutableBytes values and an int; its CREATOR comes from the shared
 * ParcelCreators class.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;
import bytes.ImmutableBytes;

public final class HmacSecretExtension {

    public static final Parcelable.Creator<HmacSecretExtension> CREATOR = new ParcelCreators(8);

    public HmacSecretExtension(ImmutableBytes first, ImmutableBytes second, ImmutableBytes third, int number) {
    }
}
