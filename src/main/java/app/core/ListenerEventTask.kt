package app.core

/**
 * Hands an event to a listener, on the thread that runs it.
 */
class ListenerEventTask(kind: Int, private val event: n1.j, private val listener: Any) : Runnable {
    override fun run() {
        event.accept(listener)
    }
}
