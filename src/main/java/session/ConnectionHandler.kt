/*
 * A fun interface, so a Kotlin lambda can be passed as the handler.
 */
package session

/** Work on a controller's connection. */
fun interface ConnectionHandler {
    fun handle(connection: SessionConnection)
}
