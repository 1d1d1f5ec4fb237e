/*
 * Checked exception from ResidentKeyPolicy.a for an unknown requirement string.
 */
package fido2;

public final class ResidentKeyPolicyParseException extends Exception {

    public ResidentKeyPolicyParseException(String value) {
        super("Resident key requirement " + value + " not supported");
    }
}
