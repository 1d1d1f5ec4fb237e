/*
 * Token binding status constants for "present" and "supported"; a(value) returns the exact match
 * or throws BindingStatusParseException.
 */
package fido2;

public enum BindingStatus {
    PRESENT("present"),
    SUPPORTED("supported");

    private final String value;

    BindingStatus(String value) {
        this.value = value;
    }

    public static BindingStatus a(String value) throws BindingStatusParseException {
        return EnumValues.find(values(), entry -> entry.value, value, () -> new BindingStatusParseException(value));
    }
}
