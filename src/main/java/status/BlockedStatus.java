/*
 * The subclass of Status for the not-met case, built from an int reason.
 */
package status;

/** A constraint that is not met, with the reason that stops the work. */
public final class BlockedStatus extends Status {
    public BlockedStatus(int reason) {
    }
}
