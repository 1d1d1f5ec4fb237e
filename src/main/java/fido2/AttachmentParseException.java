/*
 * Checked exception thrown when an attachment string matches no AuthenticatorAttachment.
 */
package fido2;

public final class AttachmentParseException extends Exception {

    public AttachmentParseException(String value) {
        super("Attachment " + value + " not supported");
    }
}
