/*
 * Gathers a credential's ids with its attestation, assertion or error response, extension outputs
 * and attachment.
 */
package fido2;

public final class CredentialResult {

    public CredentialResult(String id, String type, byte[] rawId, AttestationResponse attestationResponse, AssertionResponse assertionResponse, ErrorResponse errorResponse, ExtensionOutputs extensionOutputs, String attachment) {
    }
}
