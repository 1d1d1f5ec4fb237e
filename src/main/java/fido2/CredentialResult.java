package fido2;

public final class CredentialResult {

    private final String id;
    private final String type;
    private final byte[] rawId;
    private final AttestationResponse attestationResponse;
    private final AssertionResponse assertionResponse;
    private final ErrorResponse errorResponse;
    private final ExtensionOutputs extensionOutputs;
    private final String attachment;

    public CredentialResult(String id, String type, byte[] rawId, AttestationResponse attestationResponse, AssertionResponse assertionResponse, ErrorResponse errorResponse, ExtensionOutputs extensionOutputs, String attachment) {
        this.id = id;
        this.type = type;
        this.rawId = rawId;
        this.attestationResponse = attestationResponse;
        this.assertionResponse = assertionResponse;
        this.errorResponse = errorResponse;
        this.extensionOutputs = extensionOutputs;
        this.attachment = attachment;
    }
}
