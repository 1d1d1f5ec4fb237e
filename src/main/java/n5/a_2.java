package n5;

import p5.h_2;

/**
 * DefaultScheduler: events are persisted in the event store, and their upload is scheduled with
 * the work scheduler.
 */
public final class a_2 {
    public final WorkScheduler a;
    public final h_2 d;

    public a_2(WorkScheduler workScheduler, h_2 eventStore) {
        this.a = workScheduler;
        this.d = eventStore;
    }
}
