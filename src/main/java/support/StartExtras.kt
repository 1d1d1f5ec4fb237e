package support

/** The extras that a work start hands to its worker. */
typealias StartExtras = androidx.work.WorkerParameters.RuntimeExtras
