package z8

typealias a_2 = inject.ValueProvider
