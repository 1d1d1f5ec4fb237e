package executors

/** Qualifies the UI thread's executor among the executor components. */
annotation class UiExecutor
