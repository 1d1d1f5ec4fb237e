package executors

/** Qualifies the background executor among the executor components. */
annotation class BackgroundExecutor
