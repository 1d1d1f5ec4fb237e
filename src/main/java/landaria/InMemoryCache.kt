/*
 * Holds one volatile state: q reads it without a lock, while update runs under the instance lock
 * and returns the state it kept.
 */
package landaria

/**
 * A data store's state in memory. An update replaces data only by data of a later version, and
 * nothing replaces the last state (m0_2).
 */
class InMemoryCache {
    @Volatile
    private var state: Any? = null

    fun q(): Any? = state

    @Synchronized
    fun update(newState: Any?): Any? {
        val cached = state
        val next = when {
            cached is m0_2 -> cached
            // Stale or equal versions lose: with version 3 cached, a new version 3 is dropped and
            // version 4 replaces it.
            cached is VersionedValue && newState is VersionedValue && newState.version <= cached.version -> cached
            else -> newState
        }
        state = next
        return next
    }

    /**
     * The update, as the data store's write actor calls it.
     */
    fun H(newState: Any?): Any? = update(newState)
}
