package work

/** WorkManager's token for a start of a work id. */
typealias StartToken = androidx.work.impl.StartStopToken
