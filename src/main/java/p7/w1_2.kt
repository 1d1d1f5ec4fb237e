package p7

typealias w1_2 = com.google.common.collect.ImmutableList<Any?>
