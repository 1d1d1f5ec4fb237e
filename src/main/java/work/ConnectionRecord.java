package work;

/**
 * A connected controller's record: the results its calls wait for.
 */
public final class ConnectionRecord {
    public final PendingResults pending = new PendingResults();
}
