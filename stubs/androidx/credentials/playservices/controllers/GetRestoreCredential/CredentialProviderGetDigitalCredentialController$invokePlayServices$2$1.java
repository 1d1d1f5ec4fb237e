/*
 * Stand-in for the digital-credential controller's synthetic failure lambda: the error goes to the
 * callback.
 */
package androidx.credentials.playservices.controllers.GetRestoreCredential;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

public final class CredentialProviderGetDigitalCredentialController$invokePlayServices$2$1 {
    private CredentialProviderGetDigitalCredentialController$invokePlayServices$2$1() {
    }

    public static void $r8$lambda$1Qhaqjx7kHDfAuP4b3cMQoDBv4I(
            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback, GetCredentialException e) {
        callback.onError(e);
    }
}
