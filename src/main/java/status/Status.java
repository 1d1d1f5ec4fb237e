package status;

/** The state of a constraint: met (ClearStatus) or not met for a reason (BlockedStatus). */
public abstract class Status {
}
