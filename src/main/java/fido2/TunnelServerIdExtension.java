/*
 * Extension input of one string value; its Parcelable CREATOR comes from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class TunnelServerIdExtension {

    public static final Parcelable.Creator<TunnelServerIdExtension> CREATOR = new ParcelCreators(7);

    public TunnelServerIdExtension(String value) {
    }
}
