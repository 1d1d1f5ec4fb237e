/*
 * Stand-in for the restore-credential controller's synthetic failure lambda: the error that the
 * failure listener chose goes to the callback.
 */
package androidx.credentials.playservices.controllers.GetRestoreCredential;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import kotlin.jvm.internal.Ref;

public final class CredentialProviderGetRestoreCredentialController$invokePlayServices$2$1 {
    private CredentialProviderGetRestoreCredentialController$invokePlayServices$2$1() {
    }

    public static void $r8$lambda$Tph1liBZGG4csyUNhnG2bNv8_i8(
            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback, Ref.ObjectRef<?> exception) {
        callback.onError((GetCredentialException) exception.element);
    }
}
