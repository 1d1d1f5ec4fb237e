/*
 * Checked exception from CredentialType.a when the type string is unknown.
 */
package fido2;

public final class CredentialTypeParseException extends Exception {

    public CredentialTypeParseException(String value) {
        super("Credential type " + value + " not supported");
    }
}
