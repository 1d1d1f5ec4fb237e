/*
 * Empty holder; EmptyParcelCreator builds its Parcelable CREATOR from the no-argument and array
 * constructors.
 */
package fido2;

import android.os.Parcelable;

import safeparcel.EmptyParcelCreator;

public final class AuthenticatorSelection {

    public static final Parcelable.Creator<AuthenticatorSelection> CREATOR = new EmptyParcelCreator<>(AuthenticatorSelection::new, AuthenticatorSelection[]::new);
}
