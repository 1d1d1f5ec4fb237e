/*
 * Stand-in for the device's Credential Manager (Android 14 and up) with Google's credential
 * provider behind it, a Robolectric shadow that the host (the tests, or the start's host part)
 * names in its config; the app's code never does. The provider has no credential for this app: a
 * request ends with TYPE_NO_CREDENTIAL, on the executor that the request gave.
 */
package device;

import android.content.Context;
import android.credentials.CredentialManager;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

@Implements(value = CredentialManager.class, minSdk = 34)
public class ShadowCredentialManager {

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        // The cancellation signal is ignored, so the error arrives even for a cancelled request,
        // whereas the platform drops a request that is already cancelled.
        executor.execute(() -> callback.onError(
                new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available")));
    }
}
