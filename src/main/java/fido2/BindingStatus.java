package fido2;

public enum BindingStatus {
    PRESENT("present"),
    SUPPORTED("supported");

    private final String value;

    BindingStatus(String value) {
        this.value = value;
    }

    public static BindingStatus a(String value) throws BindingStatusParseException {
        for (BindingStatus entry : values()) {
            if (entry.value.equals(value)) {
                return entry;
            }
        }
        throw new BindingStatusParseException(value);
    }
}
