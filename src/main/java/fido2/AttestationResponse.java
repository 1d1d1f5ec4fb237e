/*
 * Empty holder whose Parcelable CREATOR is built by EmptyParcelCreator from its constructors.
 */
package fido2;

import android.os.Parcelable;

import safeparcel.EmptyParcelCreator;

public final class AttestationResponse {

    public static final Parcelable.Creator<AttestationResponse> CREATOR = new EmptyParcelCreator<>(AttestationResponse::new, AttestationResponse[]::new);
}
