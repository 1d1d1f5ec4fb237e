package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class ExtensionOutputs {

    public static final Parcelable.Creator<ExtensionOutputs> CREATOR = new ParcelCreators(26);

    private final UvmEntryList uvmEntries;
    private final PrfOutput prfOutput;
    private final CredPropsOutput credProps;
    private final DevicePublicKeyOutput devicePublicKey;
    private final String value;

    public ExtensionOutputs(UvmEntryList uvmEntries, PrfOutput prfOutput, CredPropsOutput credProps, DevicePublicKeyOutput devicePublicKey, String value) {
        this.uvmEntries = uvmEntries;
        this.prfOutput = prfOutput;
        this.credProps = credProps;
        this.devicePublicKey = devicePublicKey;
        this.value = value;
    }
}
