package fido2;

public enum CredentialType {
    PUBLIC_KEY("public-key");

    private final String value;

    CredentialType(String value) {
        this.value = value;
    }

    public static CredentialType a(String value) throws CredentialTypeParseException {
        for (CredentialType entry : values()) {
            if (entry.value.equals(value)) {
                return entry;
            }
        }
        throw new CredentialTypeParseException(value);
    }
}
