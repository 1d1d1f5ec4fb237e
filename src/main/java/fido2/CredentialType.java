/*
 * Single constant for "public-key"; a(value) returns it only on an exact match, else throws
 * CredentialTypeParseException.
 */
package fido2;

public enum CredentialType {
    PUBLIC_KEY("public-key");

    private final String value;

    CredentialType(String value) {
        this.value = value;
    }

    public static CredentialType a(String value) throws CredentialTypeParseException {
        return EnumValues.find(values(), entry -> entry.value, value, () -> new CredentialTypeParseException(value));
    }
}
