package scheduling

import backends.BackendRegistry
import guards.Guard
import storage.EventStore
import work.MultiBuilder
import java.util.concurrent.Executor

/** Schedules events on its executor: each is stored, and its upload handed to the work scheduler. */
class ExecutorScheduler(
    @JvmField val executor: Executor,
    registry: BackendRegistry,
    @JvmField val workScheduler: MultiBuilder,
    @JvmField val store: EventStore,
    guard: Guard,
)
