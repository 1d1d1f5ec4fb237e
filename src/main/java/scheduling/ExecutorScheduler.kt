package scheduling

typealias ExecutorScheduler = n5.a_2
