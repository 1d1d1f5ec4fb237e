/*
 * Packages one of five credential-retrieval completions as a Runnable, so the outcome can be
 * delivered later on whatever executor runs it. The two stored arguments pair a controller, or the
 * caller's callback, with a response, an exception or a result holder. Nothing is checked at
 * construction.
 */
package androidx.credentials.playservices.controllers.GetRestoreCredential

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException

class CredentialCallbackRunnable(val h: Int, val i: Any?, val j: Any?) : Runnable {
    override fun run() {
        // h picks which callback runs; i and j are cast to that callback's parameter types, so a
        // mismatched h, i and j fails with ClassCastException only when run.
        when (h) {
            // Selector 0 pairs a digital-credential controller with its GetCredentialResponse.
            0 -> `CredentialProviderGetDigitalCredentialController$handleResponse$4`.`$r8$lambda$YUIqs5PSqlPW6HtD2DVcHUuPEno`(i as CredentialProviderGetDigitalCredentialController, j as GetCredentialResponse)
            // Selector 1 passes a GetCredentialException to the caller's callback.
            1 -> `CredentialProviderGetDigitalCredentialController$invokePlayServices$2$1`.`$r8$lambda$1Qhaqjx7kHDfAuP4b3cMQoDBv4I`(i as CredentialManagerCallback<GetCredentialResponse, GetCredentialException>, j as GetCredentialException)
            // Selector 2 passes a restore GetCredentialResponse to the caller's callback.
            2 -> `CredentialProviderGetRestoreCredentialController$invokePlayServices$1$1`.`$r8$lambda$w8n8Q0V9BFPPvjH4CVuVUp3XL2M`(i as CredentialManagerCallback<GetCredentialResponse, GetCredentialException>, j as GetCredentialResponse)
            // Selector 3 passes a general Exception to the caller's callback.
            3 -> `CredentialProviderGetRestoreCredentialController$invokePlayServices$1$2`.`$r8$lambda$KAaEQP1CEP8W3gvzATU5wMTCeJs`(i as CredentialManagerCallback<GetCredentialResponse, GetCredentialException>, j as Exception)
            else -> `CredentialProviderGetRestoreCredentialController$invokePlayServices$2$1`.`$r8$lambda$Tph1liBZGG4csyUNhnG2bNv8_i8`(i as CredentialManagerCallback<GetCredentialResponse, GetCredentialException>, j as kotlin.jvm.internal.Ref.ObjectRef<*>)
        }
    }
}
