/*
 * Field-less output holder; EmptyParcelCreator forms its CREATOR from the class's constructors.
 */
package fido2;

import android.os.Parcelable;

import safeparcel.EmptyParcelCreator;

public final class DevicePublicKeyOutput {

    public static final Parcelable.Creator<DevicePublicKeyOutput> CREATOR = new EmptyParcelCreator<>(DevicePublicKeyOutput::new, DevicePublicKeyOutput[]::new);
}
