/*
 * invoke takes one argument, matching Lambda's arity of 1, and returns Unit whatever it is given.
 */
package eventstore

import core.MetricsDispatcher
import kotlin.jvm.internal.Lambda

/**
 * The end of a background send of stored events: kind 0 its success, kind 1 its failure. Neither
 * changes the client: the events left stored go with the periodic job.
 */
class SendCallback(client: MetricsDispatcher, kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
