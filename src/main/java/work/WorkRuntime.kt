package work

/** WorkManager's runtime. */
typealias WorkRuntime = androidx.work.impl.WorkManagerImpl
