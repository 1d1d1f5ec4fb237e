package app.services

/** The analytics event that the metrics client records: its name and parameters. */
typealias MetricsEventModel = events.Event
