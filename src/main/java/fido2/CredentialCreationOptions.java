/*
 * Takes a credential creation request's parts, from relying party and user to extensions, JSON and
 * a ResultReceiver; boxed timeout and request id allow null.
 */
package fido2;

import android.os.ResultReceiver;

import java.util.List;

public final class CredentialCreationOptions {

    public CredentialCreationOptions(RelyingPartyEntity relyingParty, UserEntity user, byte[] challenge, List<CredentialParameters> parameters, Double timeout, List<CredentialDescriptor> excluded, AuthenticatorSelection selection, Integer requestId, TokenBindingInfo tokenBinding, String attestation, CredentialExtensions extensions, String json, ResultReceiver resultReceiver) {
    }
}
