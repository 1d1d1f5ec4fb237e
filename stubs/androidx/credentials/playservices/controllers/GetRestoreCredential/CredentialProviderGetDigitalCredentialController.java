/*
 * Stand-in for credentials-play-services-auth's digital-credential controller, with only the
 * callback that its response lambda answers.
 */
package androidx.credentials.playservices.controllers.GetRestoreCredential;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

public final class CredentialProviderGetDigitalCredentialController {
    public CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback;
}
