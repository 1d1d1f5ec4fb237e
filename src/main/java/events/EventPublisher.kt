package events

/** Publishes events to their subscribers. */
interface EventPublisher
