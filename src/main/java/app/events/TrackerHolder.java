/*
 * Wraps a constraint tracker so its controller can stop tracking.
 */
package app.events;

import androidx.work.impl.constraints.ConstraintListener;

import java.util.LinkedHashSet;

/** A constraint controller's tracking of its tracker, whose listener it removes when tracking ends. */
public final class TrackerHolder {
    public final Tracker tracker;

    public TrackerHolder(Tracker tracker) {
        this.tracker = tracker;
    }

    /** A constraint tracker: lock guards its listeners, and stopTracking() stops tracking. */
    public abstract static class Tracker {
        public final Object lock = new Object();
        /**
         * A LinkedHashSet ignores duplicate listeners and keeps insertion order; changes to it are
         * guarded by lock.
         */
        public final LinkedHashSet<ConstraintListener<Object>> listeners = new LinkedHashSet<>();

        public abstract void stopTracking();
    }
}
