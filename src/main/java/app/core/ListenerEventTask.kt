/*
 * Runnable that passes the stored listener to the event consumer when run.
 */
package app.core

import androidx.media3.common.util.Consumer

/**
 * Hands an event to a listener, on the thread that runs it.
 */
class ListenerEventTask(kind: Int, private val event: Consumer<Any>, private val listener: Any) : Runnable {
    override fun run() {
        event.accept(listener)
    }
}
