/*
 * Passes every CredentialProvider call unchanged to one framework implementation built from the
 * constructor's context. Requests, cancellation signals, executors and callbacks go straight
 * through, and this class adds no checks or state of its own. Results and errors reach the
 * caller's callback from that implementation.
 */
package m0;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProvider;
import androidx.credentials.CredentialProviderFrameworkImpl;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;

import java.util.concurrent.Executor;

/**
 * The framework's credential provider (Android 14 and up). androidx.credentials keeps its class
 * internal to Kotlin code, so this hands each call on to it.
 */
public final class FrameworkCredentialProvider implements CredentialProvider {
    /**
     * Built once per provider; every request goes through this one instance.
     */
    private final CredentialProviderFrameworkImpl framework;

    /**
     * This context is used only to build the framework implementation; get and create calls still
     * pass on their own context.
     */
    public FrameworkCredentialProvider(Context context) {
        this.framework = new CredentialProviderFrameworkImpl(context);
    }

    @Override
    public boolean isAvailableOnDevice() {
        // Availability comes straight from the framework implementation.
        return framework.isAvailableOnDevice();
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal signal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        // This class never calls the callback itself; only the framework implementation does.
        framework.onGetCredential(context, request, signal, executor, callback);
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal signal,
            Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        framework.onCreateCredential(context, request, signal, executor, callback);
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal signal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        // Clearing takes no context, unlike get and create.
        framework.onClearCredential(request, signal, executor, callback);
    }
}
