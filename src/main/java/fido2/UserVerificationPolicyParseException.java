/*
 * Checked exception from UserVerificationPolicy.a when the requirement string matches no constant.
 */
package fido2;

public final class UserVerificationPolicyParseException extends Exception {

    public UserVerificationPolicyParseException(String value) {
        super("User verification requirement " + value + " not supported");
    }
}
