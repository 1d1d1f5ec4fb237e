/*
 * Collects extension outputs (UVM entries, PRF, credProps, device public key) and a string;
 * CREATOR from ParcelCreators.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class ExtensionOutputs {

    public static final Parcelable.Creator<ExtensionOutputs> CREATOR = new ParcelCreators(26);

    public ExtensionOutputs(UvmEntryList uvmEntries, PrfOutput prfOutput, CredPropsOutput credProps, DevicePublicKeyOutput devicePublicKey, String value) {
    }
}
