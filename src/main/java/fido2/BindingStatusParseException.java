/*
 * Checked exception thrown by BindingStatus.a for an unrecognised status string.
 */
package fido2;

public final class BindingStatusParseException extends Exception {

    public BindingStatusParseException(String value) {
        super("Token binding status " + value + " not supported");
    }
}
