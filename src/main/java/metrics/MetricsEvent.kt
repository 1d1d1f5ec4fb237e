package metrics

/** A metrics event: its name and parameters. */
class MetricsEvent(val name: String, val params: Map<String, Any?>)
