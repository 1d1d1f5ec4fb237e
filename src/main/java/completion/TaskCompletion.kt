/*
 * setResult completes the Guava SettableFuture, and a later setResult leaves the first result in
 * place.
 */
package completion

import com.google.common.util.concurrent.SettableFuture

/** Completes its task with a result. */
class TaskCompletion {
    @JvmField val task: SettableFuture<Any?> = SettableFuture.create()

    fun setResult(result: Any?) {
        task.set(result)
    }
}
