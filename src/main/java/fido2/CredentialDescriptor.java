/*
 * Describes a credential by type, raw id bytes and a list of Play services Transport values;
 * CREATOR comes from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import java.util.List;

import app.parcel.ParcelCreators;

public final class CredentialDescriptor {

    public static final Parcelable.Creator<CredentialDescriptor> CREATOR = new ParcelCreators(12);

    public CredentialDescriptor(String type, byte[] id, List<Transport> transports) {
    }
}
