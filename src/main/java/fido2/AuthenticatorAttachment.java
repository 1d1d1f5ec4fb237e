package fido2;

public enum AuthenticatorAttachment {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    private final String value;

    AuthenticatorAttachment(String value) {
        this.value = value;
    }

    public static AuthenticatorAttachment a(String value) throws AttachmentParseException {
        for (AuthenticatorAttachment entry : values()) {
            if (entry.value.equals(value)) {
                return entry;
            }
        }
        throw new AttachmentParseException(value);
    }
}
