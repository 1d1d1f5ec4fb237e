/*
 * Stand-in for credentials-play-services-auth's restore-credential controller, with only the
 * synthetic lambda that the failure listener TaggedCallback calls: a failed Play services request ends the
 * get-credential call with an unknown error, unless the call was cancelled.
 */
package androidx.credentials.playservices.controllers.GetRestoreCredential;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;

import java.util.concurrent.Executor;

public final class CredentialProviderGetRestoreCredentialController {
    private CredentialProviderGetRestoreCredentialController() {
    }

    public static void $r8$lambda$Jh_AAZy1dMYZ2AM86jeMkBv3itw(CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback, Exception e) {
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            return;
        }
        executor.execute(() -> callback.onError(new GetCredentialUnknownException(e.getMessage())));
    }
}
