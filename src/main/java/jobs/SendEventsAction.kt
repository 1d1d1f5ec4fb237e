/*
 * A zero-argument function object whose invocation calls the client's upload and returns Unit.
 */
package jobs

import core.MetricsDispatcher
import kotlin.jvm.internal.Lambda

/** Sends the client's stored events (kind 8: its upload). */
class SendEventsAction(kind: Int, val client: MetricsDispatcher) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        client.upload()
        return Unit
    }
}
