/*
 * scheduler is typed only as Any, so its users must cast it.
 */
package transport

import p5.Clock

/** Sends events: the scheduler that takes them and the clocks that stamp them. */
interface Sender {
    val scheduler: Any
    val eventClock: Clock
    val uptimeClock: Clock
}
