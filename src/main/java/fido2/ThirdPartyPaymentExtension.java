/*
 * Boolean-flag extension input whose Parcelable CREATOR is a ParcelCreators instance.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class ThirdPartyPaymentExtension {

    public static final Parcelable.Creator<ThirdPartyPaymentExtension> CREATOR = new ParcelCreators(6);

    public ThirdPartyPaymentExtension(boolean flag) {
    }
}
