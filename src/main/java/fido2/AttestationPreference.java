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
        for (AttestationPreference entry : values()) {
            if (entry.value.equals(value)) {
                return entry;
            }
        }
        throw new AttestationPreferenceParseException(value);
    }
}
