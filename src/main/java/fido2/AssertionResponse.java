/*
 * Empty holder whose Parcelable CREATOR wraps its default and array constructors.
 */
package fido2;

import android.os.Parcelable;

import safeparcel.EmptyParcelCreator;

public final class AssertionResponse {

    public static final Parcelable.Creator<AssertionResponse> CREATOR = new EmptyParcelCreator<>(AssertionResponse::new, AssertionResponse[]::new);
}
