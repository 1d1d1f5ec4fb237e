package landaria

/** A data store's state, with the version [a] that it was read or written as. */
open class u0_2(@JvmField val a: Int)
