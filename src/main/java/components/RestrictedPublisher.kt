package components

import events.EventPublisher

/** The event publisher that a component gets in place of the container's own, handing on to it. */
class RestrictedPublisher(delegate: EventPublisher) : EventPublisher by delegate
