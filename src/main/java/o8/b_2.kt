package o8

/**
 * A value of a kind, a time and a name.
 */
class b_2(@JvmField val a: Int, @JvmField val b: Long, @JvmField val c: String?)
