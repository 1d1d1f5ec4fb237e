package o8

/**
 * A value of a kind, a time and a name.
 */
class TimedNamedValue(@JvmField val a: Int, @JvmField val b: Long, @JvmField val c: String?)
