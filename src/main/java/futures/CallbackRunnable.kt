/*
 * Reports a finished future to a FutureCallback: onSuccess with its value, or onFailure with the
 * ExecutionException's cause, a RuntimeException or an Error.
 */
package futures

import com.google.common.util.concurrent.FutureCallback
import futureutils.FutureUtils
import java.util.concurrent.ExecutionException

/** Kind 0: once the future is done, hands its value or its failure to the callback. */
class CallbackRunnable(kind: Int, val future: PendingResult, val callback: FutureCallback<Any?>) : Runnable {
    override fun run() {
        val value = try {
            FutureUtils.getDone(future)
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause ?: e)
            return
        } catch (e: RuntimeException) {
            callback.onFailure(e)
            return
        } catch (e: Error) {
            callback.onFailure(e)
            return
        }
        // Outside the try, so an exception thrown by onSuccess is not passed to onFailure.
        callback.onSuccess(value)
    }
}
