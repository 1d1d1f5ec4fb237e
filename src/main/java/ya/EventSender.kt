/*
 * runBlocking holds the calling thread until the flow returned by send completes, so Java callers
 * can send events without coroutines.
 */
package ya

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import events.Event

object EventSender {
    /**
     * Sends the event and waits until it is sent.
     */
    @JvmStatic
    fun send(reporter: events.EventSender, event: Event) {
        runBlocking {
            reporter.send(event).collect()
        }
    }
}
