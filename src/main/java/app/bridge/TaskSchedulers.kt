/*
 * Gives Java callers a static entry point that moves an Observable's subscription onto a given
 * scheduler through the BridgeUtils extension function.
 */
package app.bridge

import app.bridge.BridgeUtils.Companion.newScopedDispatcher
import reactive.Observable
import rx.Scheduler

object TaskSchedulers {
    /**
     * The source, subscribed to on the scheduler instead of the calling thread: BridgeUtils'
     * newScopedDispatcher, ObservableChain's subscribeOn (the source's type Observable picks it;
     * an ObservableCreate would pick the timeout).
     */
    @JvmStatic
    fun subscribeOn(source: Observable, scheduler: Scheduler): Observable = source.newScopedDispatcher(scheduler)
}
