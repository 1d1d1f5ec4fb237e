/*
 * Stand-in for the digital-credential controller's synthetic response lambda: the response goes to
 * the controller's callback.
 */
package androidx.credentials.playservices.controllers.GetRestoreCredential;

import androidx.credentials.GetCredentialResponse;

public final class CredentialProviderGetDigitalCredentialController$handleResponse$4 {
    private CredentialProviderGetDigitalCredentialController$handleResponse$4() {
    }

    public static void $r8$lambda$YUIqs5PSqlPW6HtD2DVcHUuPEno(CredentialProviderGetDigitalCredentialController controller,
            GetCredentialResponse response) {
        controller.callback.onResult(response);
    }
}
