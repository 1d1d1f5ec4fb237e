/*
 * Queues each listener invocation on a main-looper handler, so it runs later on the main thread.
 */
package gb

import android.os.Handler
import android.os.Looper

object InstallStateStore {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs the invocation on the main thread.
     */
    @JvmStatic
    fun post(invocation: ListenerInvocation) {
        handler.post(invocation)
    }
}
