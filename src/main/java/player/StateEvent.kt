package player

/** An event that a receiver controller dispatches. */
interface StateEvent
