/*
 * Stand-in for the Google ID library's Sign in with Google option: a credential option that asks
 * for a Google ID token credential for the server client id given.
 */
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

import androidx.credentials.GetCustomCredentialOption;

public class GetSignInWithGoogleOption extends GetCustomCredentialOption {
    public GetSignInWithGoogleOption(String serverClientId) {
        super("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", data(serverClientId),
                data(serverClientId), false);
    }

    private static Bundle data(String serverClientId) {
        Bundle data = new Bundle();
        data.putString("serverClientId", serverClientId);
        return data;
    }
}
