/*
 * Empty holder; its Parcelable CREATOR is an EmptyParcelCreator over the no-argument and array
 * constructors.
 */
package fido2;

import android.os.Parcelable;

import safeparcel.EmptyParcelCreator;

public final class DevicePublicKeyExtension {

    public static final Parcelable.Creator<DevicePublicKeyExtension> CREATOR = new EmptyParcelCreator<>(DevicePublicKeyExtension::new, DevicePublicKeyExtension[]::new);
}
