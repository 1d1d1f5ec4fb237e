/*
 * Empty holder with a Parcelable CREATOR built by EmptyParcelCreator from its constructors.
 */
package fido2;

import android.os.Parcelable;

import safeparcel.EmptyParcelCreator;

public final class CableExtension {

    public static final Parcelable.Creator<CableExtension> CREATOR = new EmptyParcelCreator<>(CableExtension::new, CableExtension[]::new);
}
