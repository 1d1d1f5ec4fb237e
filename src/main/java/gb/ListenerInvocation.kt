/*
 * A Runnable that passes its stored payload to its listener each time it runs.
 */
package gb

/**
 * Calls the listener with the payload.
 */
class ListenerInvocation(
    val listener: (Any?) -> Any?,
    val payload: Any?,
    kind: Int
) : Runnable {
    override fun run() {
        listener(payload)
    }
}
