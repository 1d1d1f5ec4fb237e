package immutable

/** Guava's immutable list. */
typealias FixedList = com.google.common.collect.ImmutableList<*>
