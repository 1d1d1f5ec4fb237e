package u7

typealias s_2 = futures.ImmediateExecutor
