package app.combined;

/** A unit of work as the constraint controllers judge it (WorkManager's WorkSpec). */
public final class Event {
}
