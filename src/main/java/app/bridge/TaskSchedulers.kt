package app.bridge

import reactive.EventSink
import reactive.Observable
import rx.Scheduler

object TaskSchedulers {
    /**
     * The source, subscribed to on the scheduler instead of the calling thread.
     */
    @JvmStatic
    fun subscribeOn(source: Observable, scheduler: Scheduler): Observable =
        object : Observable() {
            override fun subscribe(observer: EventSink) {
                scheduler.dispatch { source.subscribe(observer) }
            }
        }
}
