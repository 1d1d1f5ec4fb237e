/*
 * Exposes two JS-callable methods: gms reports whether Google Play services are usable, and google
 * starts a Sign in with Google credential request. google checks serverClientId, wraps it in one
 * GetSignInWithGoogleOption inside a GetCredentialRequest, picks a CredentialProvider by API
 * level, and passes a callback built from the call to it. Results are delivered on the main
 * executor.
 */
package tech.elvedor.mybaby

import app.plugin.TaggedDelegate
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.credentials.CredentialOption
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import ee.forgr.capacitor_updater.r0_2

// Google-Anmeldung ueber Credential Manager; serverClientId kommt aus JS.
@CapacitorPlugin(name = "SignIn")
open class SignInPlugin : Plugin() {

    @PluginMethod
    open fun gms(call: PluginCall) {
        // isGooglePlayServicesAvailable returns 0 (SUCCESS) only when services are present and
        // recent enough, so any other code, such as a missing-service code, gives ok false.
        val avail = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0
        val res = JSObject()
        res.put("ok", avail)
        call.resolve(res)
    }

    @PluginMethod
    @Throws(PackageManager.NameNotFoundException::class)
    open fun google(call: PluginCall) {
        // Null and empty strings both reject the call and return before any request is built.
        val serverClientId = call.getString("serverClientId", null).takeIf { !it.isNullOrEmpty() } ?: run {
            call.reject("serverClientId", null, null, null); return
        }
        val options = ArrayList<CredentialOption>()
        options.add(GetSignInWithGoogleOption(serverClientId))
        val credentialOptions = options.toList()
        val request = GetCredentialRequest(credentialOptions)
        val executor = ContextCompat.getMainExecutor(context)
        val callback = TaggedDelegate(22, call)
        val factory = r0_2(13, activity)
        var provider: CredentialProvider? = null
        if (request.equals("androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL")) {
            provider = factory.v()
        } else {
            val sdk = Build.VERSION.SDK_INT
            // Ab API 34 die Framework-Implementierung, sonst den Fallback-Anbieter
            if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val frameworkProvider = m0.FrameworkCredentialProvider(factory.i as AppCompatActivity)
                if (frameworkProvider.isAvailableOnDevice()) {
                    provider = frameworkProvider
                }
                if (provider == null) {
                    provider = factory.v()
                }
            } else if (sdk <= Build.VERSION_CODES.TIRAMISU) {
                provider = factory.v()
            }
        }
        // With no provider, the failure goes to the same callback as a configuration exception,
        // and no request is sent.
        if (provider == null) {
            callback.onError(
                GetCredentialProviderConfigurationException(
                    "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"
                )
            )
            return
        }
        // Passing null as the cancellation signal means this request cannot be cancelled from
        // here.
        provider.onGetCredential(activity, request, null, executor, callback)
    }
}
