package events

/**
 * An analytics event: its [name] and parameters.
 */
class Event(val name: String, val params: Map<String, Any?>)
