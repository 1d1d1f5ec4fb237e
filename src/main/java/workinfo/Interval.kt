package workinfo

/** How often periodic work repeats: its interval and, within it, its flex window, in milliseconds. */
class Interval(repeatIntervalMillis: Long, flexIntervalMillis: Long)
