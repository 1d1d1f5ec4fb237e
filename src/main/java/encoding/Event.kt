/*
 * The payload is typed Any?, so an event may carry any value or null.
 */
package encoding

/** An event that a transport sends: its payload. */
interface Event {
    val payload: Any?
}
