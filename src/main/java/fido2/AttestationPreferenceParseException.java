/*
 * Checked exception raised by AttestationPreference.a when no constant has the given string.
 */
package fido2;

public final class AttestationPreferenceParseException extends Exception {

    public AttestationPreferenceParseException(String value) {
        super("Attestation conveyance preference " + value + " not supported");
    }
}
