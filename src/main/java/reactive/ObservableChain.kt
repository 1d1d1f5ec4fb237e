/*
 * Builds one chained Observable whose subscribe behaviour is chosen by a kind code that the
 * constructor fixes, so argument holds a task, a mapper or a scheduler depending on kind. Kinds 0
 * and 2 wrap the downstream in a ChainObserver, kinds 1 and 4 wrap it in a SwitchObserver, and
 * kind 3 hands the subscription to a Scheduler.
 */
package reactive

import app.services.DispatchLambda
import observers.ChainObserver
import rx.Scheduler

class ObservableChain private constructor(val kind: Int, val upstream: Observable, val argument: Any) : Observable() {

    constructor(upstream: ObservableChain, task: DispatchLambda) : this(0, upstream, task)
    constructor(upstream: Observable, mapper: (Any?) -> Any?) : this(1, upstream, mapper)
    constructor(upstream: ObservableChain, mapper: (Any?) -> Any?) : this(2, upstream, mapper)
    constructor(upstream: Observable, scheduler: Scheduler) : this(3, upstream, scheduler)
    constructor(upstream: ObservableCreate, scheduler: Scheduler) : this(4, upstream, scheduler)

    override fun subscribe(observer: EventSink) {
        when (kind) {
            0 -> {
                val chainObserver = ChainObserver(observer, this)
                upstream.subscribe(chainObserver)
            }
            1 -> {
                val switchObserver = SwitchObserver(observer, this)
                upstream.subscribe(switchObserver)
            }
            2 -> {
                val chainObserver = ChainObserver(observer, this, 0.toByte())
                upstream.subscribe(chainObserver)
            }
            3 -> {
                // Kind 3 does not subscribe upstream here; it passes this chain and the observer
                // to the scheduler inside a task.
                val task = DispatchLambda(6, this, observer)
                (argument as Scheduler).dispatch(task)
            }
            else -> {
                // Putting the parent first selects SwitchObserver kind 1, which schedules work on
                // the Scheduler held in argument when it is subscribed.
                val switchObserver = SwitchObserver(this, observer)
                upstream.subscribe(switchObserver)
            }
        }
    }
}
