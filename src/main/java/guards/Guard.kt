package guards

/** Runs the event store's critical sections. */
interface Guard
