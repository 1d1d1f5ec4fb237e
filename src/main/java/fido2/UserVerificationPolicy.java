package fido2;

public enum UserVerificationPolicy {
    REQUIRED("required"),
    PREFERRED("preferred"),
    DISCOURAGED("discouraged");

    private final String value;

    UserVerificationPolicy(String value) {
        this.value = value;
    }

    public static UserVerificationPolicy a(String value) throws UserVerificationPolicyParseException {
        for (UserVerificationPolicy entry : values()) {
            if (entry.value.equals(value)) {
                return entry;
            }
        }
        throw new UserVerificationPolicyParseException(value);
    }
}
