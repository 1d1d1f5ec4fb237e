package guardimpl

/** Runs a critical section over the event store. */
interface StoreGuard {
    fun runCritical(section: q5.b_2): Any?
}
