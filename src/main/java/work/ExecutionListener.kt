package work

/** WorkManager's listener for work that has run. */
typealias ExecutionListener = androidx.work.impl.ExecutionListener
