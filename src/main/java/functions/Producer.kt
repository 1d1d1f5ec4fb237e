package functions

/** A block that gives a value. */
typealias Producer = Function0<Any?>
