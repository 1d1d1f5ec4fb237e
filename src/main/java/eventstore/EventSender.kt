package eventstore

/** Sends metrics events to the stats server. */
interface EventSender
