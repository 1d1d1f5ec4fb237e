package work

typealias e3_2 = WorkerHandlerHolder
