package eventstore

import mapping.EventMapper

/** A source of metrics events over another source (at the bottom, the events' database), with its mapper. */
class EventSource(@JvmField val source: Any, mapper: EventMapper)
