/*
 * A function applied to each listener of a settled holder, choosing the call by kind.
 */
package async

import ru.rustore.sdk.core.tasks.OnFailureListener

/**
 * Tells one listener of a settled [holder]: kind 1 a failure listener of [error], kind 0 a
 * completion listener, with the error or null.
 */
class CompletionNotifier(holder: ResultHolder, val error: Throwable?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(listener: Any?) {
        when (kind) {
            // Listeners that are not OnFailureListener are skipped, and kind 1 needs a non-null
            // error or the !! throws.
            1 -> if (listener is OnFailureListener) listener.onFailure(error!!)
            else -> (listener as (Throwable?) -> Unit)(error)
        }
    }
}
