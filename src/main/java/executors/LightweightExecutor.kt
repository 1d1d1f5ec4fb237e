package executors

/** Qualifies the lightweight executor among the executor components. */
annotation class LightweightExecutor
