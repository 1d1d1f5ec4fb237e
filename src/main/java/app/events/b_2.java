package app.events;

import androidx.work.impl.constraints.ConstraintListener;

import java.util.LinkedHashSet;

/** A constraint controller's tracking of its tracker a, whose listener it removes when tracking ends. */
public final class b_2 {
    public final Tracker a;

    public b_2(Tracker a) {
        this.a = a;
    }

    /** A constraint tracker: c guards its listeners d, and d() stops tracking. */
    public abstract static class Tracker {
        public final Object c = new Object();
        public final LinkedHashSet<ConstraintListener<Object>> d = new LinkedHashSet<>();

        public abstract void d();
    }
}
