/*
 * Holds only the stub object it was given, in a public final field.
 */
package k4;

/**
 * The callback that the queue's bitmap loads report to; l is the legacy session stub.
 */
public final class ControllerLegacyCbForBroadcast {
    public final Object l;

    public ControllerLegacyCbForBroadcast(Object stub) {
        this.l = stub;
    }
}
