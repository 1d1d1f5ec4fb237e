/*
 * Empty holder whose CREATOR builds instances through EmptyParcelCreator from its no-argument
 * constructor.
 */
package fido2;

import android.os.Parcelable;

import safeparcel.EmptyParcelCreator;

public final class AppIdExtension {

    public static final Parcelable.Creator<AppIdExtension> CREATOR = new EmptyParcelCreator<>(AppIdExtension::new, AppIdExtension[]::new);
}
