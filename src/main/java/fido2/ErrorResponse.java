/*
 * Empty holder with a Parcelable CREATOR that EmptyParcelCreator builds from its constructors.
 */
package fido2;

import android.os.Parcelable;

import safeparcel.EmptyParcelCreator;

public final class ErrorResponse {

    public static final Parcelable.Creator<ErrorResponse> CREATOR = new EmptyParcelCreator<>(ErrorResponse::new, ErrorResponse[]::new);
}
