package support

/** WorkManager's logger. */
typealias WorkLogger = androidx.work.Logger
