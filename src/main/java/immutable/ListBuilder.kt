package immutable

/** Guava's immutable list builder. */
typealias ListBuilder = com.google.common.collect.ImmutableList.Builder<*>
