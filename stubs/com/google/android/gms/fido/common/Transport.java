/*
 * Stand-in for play-services-fido's Transport, with only what the FIDO2 parcel creators call: the
 * parse from the transport's WebAuthn name (under the name that the app's code gives it) and its
 * creator, kind 1 of app.parcel.ParcelCreators.
 */
package com.google.android.gms.fido.common;

import android.os.Parcelable;

import app.parcel.ParcelCreators;
import fido.TransportParseException;
import fido2.EnumValues;

public enum Transport {
    USB("usb"),
    NFC("nfc"),
    BLUETOOTH_LOW_ENERGY("ble"),
    INTERNAL("internal"),
    HYBRID("hybrid");

    public static final Parcelable.Creator<Transport> CREATOR = new ParcelCreators(1);

    private final String value;

    Transport(String value) {
        this.value = value;
    }

    public static Transport a(String value) throws TransportParseException {
        return EnumValues.find(values(), transport -> transport.value, value, () -> new TransportParseException(value));
    }
}
