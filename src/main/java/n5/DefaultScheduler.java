/*
 * Holds the event-scheduling collaborators in public final fields and does no work itself. The
 * constructors differ only in whether an executor is set.
 */
package n5;

import backends.DefaultBackend;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import persistence.EventStore;

import sync.SyncGuard;

/**
 * DefaultScheduler: events are persisted in the event store, and their upload is scheduled with
 * the work scheduler; the registry gives each backend by name, and the guard runs the store's
 * critical sections. The executor, where one is given, runs the scheduling.
 */
public final class DefaultScheduler {
    /**
     * One logger is shared by every instance.
     */
    public static final Logger LOGGER = Logger.getLogger("n5.DefaultScheduler");
    public final WorkScheduler a;
    public final EventStore d;
    public final Map<String, DefaultBackend> registry;
    public final SyncGuard guard;
    public final Executor executor;

    public DefaultScheduler(WorkScheduler workScheduler, EventStore eventStore, Map<String, DefaultBackend> registry, SyncGuard guard) {
        // Passes a null executor, so code that reads the executor must allow for null.
        this(null, registry, workScheduler, eventStore, guard);
    }

    /**
     * The parameter order differs from the four-argument constructor: the executor and registry
     * come first.
     */
    public DefaultScheduler(Executor executor, Map<String, DefaultBackend> registry, WorkScheduler workScheduler, EventStore eventStore,
            SyncGuard guard) {
        this.executor = executor;
        this.a = workScheduler;
        this.d = eventStore;
        this.registry = registry;
        this.guard = guard;
    }
}
