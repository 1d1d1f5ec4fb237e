package n5;

import backends.DefaultBackend;

import guardimpl.StoreGuard;

import java.util.Map;
import java.util.logging.Logger;

import p5.h_2;

/**
 * DefaultScheduler: events are persisted in the event store, and their upload is scheduled with
 * the work scheduler; the registry gives each backend by name, and the guard runs the store's
 * critical sections.
 */
public final class a_2 {
    public static final Logger LOGGER = Logger.getLogger("n5.a_2");
    public final WorkScheduler a;
    public final h_2 d;
    public final Map<String, DefaultBackend> registry;
    public final StoreGuard guard;

    public a_2(WorkScheduler workScheduler, h_2 eventStore, Map<String, DefaultBackend> registry, StoreGuard guard) {
        this.a = workScheduler;
        this.d = eventStore;
        this.registry = registry;
        this.guard = guard;
    }
}
