package executors

/** Qualifies the blocking executor among the executor components. */
annotation class BlockingExecutor
