/*
 * Resident key requirement constants keyed by "discouraged", "preferred" and "required"; a(value)
 * needs an exact match or throws ResidentKeyPolicyParseException.
 */
package fido2;

public enum ResidentKeyPolicy {
    DISCOURAGED("discouraged"),
    PREFERRED("preferred"),
    REQUIRED("required");

    private final String value;

    ResidentKeyPolicy(String value) {
        this.value = value;
    }

    public static ResidentKeyPolicy a(String value) throws ResidentKeyPolicyParseException {
        return EnumValues.find(values(), entry -> entry.value, value, () -> new ResidentKeyPolicyParseException(value));
    }
}
