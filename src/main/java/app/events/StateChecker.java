/*
 * A constraint test paired with the waiting reason it reports.
 */
package app.events;

/** A constraint controller's test of a tracker value, and the reason it gives when work must wait. */
public interface StateChecker {
    boolean matches(Object value);

    int reason();
}
