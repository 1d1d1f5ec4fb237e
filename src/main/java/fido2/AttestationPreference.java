/*
 * Attestation preference constants, each paired with its string form, which a(value) turns back
 * into a constant.
 */
package fido2;

public enum AttestationPreference {
    NONE("none"),
    INDIRECT("indirect"),
    DIRECT("direct"),
    ENTERPRISE("enterprise");

    private final String value;

    AttestationPreference(String value) {
        this.value = value;
    }

    public static AttestationPreference a(String value) throws AttestationPreferenceParseException {
        // Exact, case-sensitive match, so "Direct" or null throws.
        return EnumValues.find(values(), entry -> entry.value, value, () -> new AttestationPreferenceParseException(value));
    }
}
