/*
 * Stand-in for the restore-credential controller's synthetic lambda for a response that could not be
 * read: no credential stays as it is, any other failure becomes an unknown error.
 */
package androidx.credentials.playservices.controllers.GetRestoreCredential;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;

public final class CredentialProviderGetRestoreCredentialController$invokePlayServices$1$2 {
    private CredentialProviderGetRestoreCredentialController$invokePlayServices$1$2() {
    }

    public static void $r8$lambda$KAaEQP1CEP8W3gvzATU5wMTCeJs(
            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback, Exception e) {
        callback.onError(e instanceof NoCredentialException
                ? (NoCredentialException) e : new GetCredentialUnknownException(e.getMessage()));
    }
}
