package k5

typealias b_2 = inject.ValueProvider
