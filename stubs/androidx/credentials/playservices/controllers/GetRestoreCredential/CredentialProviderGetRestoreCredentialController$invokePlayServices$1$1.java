/*
 * Stand-in for the restore-credential controller's synthetic success lambda: the response goes to
 * the callback.
 */
package androidx.credentials.playservices.controllers.GetRestoreCredential;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

public final class CredentialProviderGetRestoreCredentialController$invokePlayServices$1$1 {
    private CredentialProviderGetRestoreCredentialController$invokePlayServices$1$1() {
    }

    public static void $r8$lambda$w8n8Q0V9BFPPvjH4CVuVUp3XL2M(
            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback, GetCredentialResponse response) {
        callback.onResult(response);
    }
}
