package app.bridge

import reactive.Observable
import reactive.ObservableChain
import rx.Scheduler

object TaskSchedulers {
    /**
     * The source, subscribed to on the scheduler instead of the calling thread: ObservableChain's
     * subscribeOn, chosen by the source's type Observable (an ObservableCreate would pick the
     * timeout).
     */
    @JvmStatic
    fun subscribeOn(source: Observable, scheduler: Scheduler): Observable = ObservableChain(source, scheduler)
}
