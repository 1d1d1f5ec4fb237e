/*
 * Implementations receive the Completer and return any object, possibly null.
 */
package futures

/** The work behind a future from resolveFuture: it gets the completer to finish, and may give a tag. */
interface Task {
    fun attachCompleter(completer: Completer<Any?>): Any?
}
