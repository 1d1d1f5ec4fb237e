/*
 * Sources that deliver values to observers through ObserverAdapter subscriptions.
 */
package streams

import subscribers.ObserverAdapter

/** A source of values that hands each one to its subscribed observers. */
interface Publisher<T> {
    fun subscribe(observer: ObserverAdapter<in T>)
}
