/*
 * Checked exception naming a transport value that could not be recognised.
 */
package fido;

public final class TransportParseException extends Exception {

    public TransportParseException(String value) {
        super("Transport " + value + " not supported");
    }
}
