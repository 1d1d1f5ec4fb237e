/*
 * User verification constants for "required", "preferred" and "discouraged"; a(value) returns the
 * exact match and throws UserVerificationPolicyParseException for anything else, including null.
 */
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
        return EnumValues.find(values(), entry -> entry.value, value, () -> new UserVerificationPolicyParseException(value));
    }
}
