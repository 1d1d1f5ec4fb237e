package h4

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall

/**
 * The credential callback of SignInPlugin.google (kind 22): a Google ID token credential resolves
 * the call with its token, any other credential rejects it; a cancellation rejects with CANCELED,
 * any other error with FAILED.
 */
class i_2(kind: Int, private val call: PluginCall) :
    CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {

    override fun onResult(result: GetCredentialResponse) {
        val credential = result.credential
        val data = credential.data
        val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
        val token = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
        if (credential is CustomCredential &&
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL" == credential.type &&
            !id.isNullOrEmpty() && !token.isNullOrEmpty()
        ) {
            call.resolve(JSObject().put("idToken", token))
            return
        }
        call.reject("credential", null, null, null)
    }

    override fun onError(e: GetCredentialException) {
        if (e is GetCredentialCancellationException) {
            call.reject("canceled", "CANCELED", null, null)
            return
        }
        call.reject(e.message, "FAILED", e, null)
    }
}
