/*
 * INSTANCE is the shared met status, created when the class loads.
 */
package status;

/** A constraint that is met. */
public final class ClearStatus extends Status {
    public static final ClearStatus INSTANCE = new ClearStatus();
}
