package futures

/** The function that a transformed result applies to its source's value. */
typealias ResultFunction = com.google.common.base.Function<Any?, Any?>
