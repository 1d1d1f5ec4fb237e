package status;

/** A constraint that is not met, with the reason that stops the work. */
public final class BlockedStatus extends Status {
    public final int reason;

    public BlockedStatus(int reason) {
        this.reason = reason;
    }
}
