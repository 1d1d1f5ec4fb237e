/*
 * A single helper that returns the future's value through the getUninterruptibly extension from
 * BridgeUtils.
 */
package concurrency

import app.bridge.BridgeUtils.Companion.getUninterruptibly
import futures.ObservableFuture

object FutureValues {
    /** The value of a future that is done, as BridgeUtils gets it. */
    fun <T> getCompleted(future: ObservableFuture<T>): T = future.getUninterruptibly()
}
