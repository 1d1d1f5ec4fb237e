package transport

/** Sends events: the scheduler that takes them and the clocks that stamp them. */
interface Sender {
    val scheduler: Any
    val eventClock: Clock
    val uptimeClock: Clock

    /** A clock in milliseconds. */
    fun interface Clock {
        fun now(): Long
    }
}
