package base

/** A key and its value: Kotlin's Pair. */
typealias KeyValue<A, B> = Pair<A, B>
