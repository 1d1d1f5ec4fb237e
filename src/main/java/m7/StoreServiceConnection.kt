/*
 * A HashSet is not thread-safe, so every read and write of the pending set has to synchronize on
 * the lock object.
 */
package m7

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Play Core's connection to its store service: [e] holds the task sources of the requests not yet
 * answered, guarded by [f].
 */
class StoreServiceConnection {
    @JvmField
    val f = Any()

    @JvmField
    val e: MutableSet<TaskCompletionSource<*>> = HashSet()
}
