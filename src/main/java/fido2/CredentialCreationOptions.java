package fido2;

import android.os.ResultReceiver;

import java.util.List;

public final class CredentialCreationOptions {

    private final RelyingPartyEntity relyingParty;
    private final UserEntity user;
    private final byte[] challenge;
    private final List<CredentialParameters> parameters;
    private final Double timeout;
    private final List<CredentialDescriptor> excluded;
    private final AuthenticatorSelection selection;
    private final Integer requestId;
    private final TokenBindingInfo tokenBinding;
    private final String attestation;
    private final CredentialExtensions extensions;
    private final String json;
    private final ResultReceiver resultReceiver;

    public CredentialCreationOptions(RelyingPartyEntity relyingParty, UserEntity user, byte[] challenge, List<CredentialParameters> parameters, Double timeout, List<CredentialDescriptor> excluded, AuthenticatorSelection selection, Integer requestId, TokenBindingInfo tokenBinding, String attestation, CredentialExtensions extensions, String json, ResultReceiver resultReceiver) {
        this.relyingParty = relyingParty;
        this.user = user;
        this.challenge = challenge;
        this.parameters = parameters;
        this.timeout = timeout;
        this.excluded = excluded;
        this.selection = selection;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        this.attestation = attestation;
        this.extensions = extensions;
        this.json = json;
        this.resultReceiver = resultReceiver;
    }
}
