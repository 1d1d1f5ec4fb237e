package eventstore

/** The metrics' DI module: the stored events' source, the sender made on first use, and the user id store. */
class MetricsModule(val eventSource: Any, val eventSender: Lazy<Any?>, val userIdStore: Any?)
