package p7

typealias m0_2 = com.google.common.collect.ImmutableList<Any?>
