/*
 * Extension input carrying a single long value; CREATOR from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class SessionIdExtension {

    public static final Parcelable.Creator<SessionIdExtension> CREATOR = new ParcelCreators(4);

    public SessionIdExtension(long value) {
    }
}
