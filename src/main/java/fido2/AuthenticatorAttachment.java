/*
 * Two attachment constants keyed by "platform" and "cross-platform"; a(value) matches exactly and
 * throws AttachmentParseException otherwise, so "CROSS-PLATFORM" fails.
 */
package fido2;

public enum AuthenticatorAttachment {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    private final String value;

    AuthenticatorAttachment(String value) {
        this.value = value;
    }

    public static AuthenticatorAttachment a(String value) throws AttachmentParseException {
        return EnumValues.find(values(), entry -> entry.value, value, () -> new AttachmentParseException(value));
    }
}
