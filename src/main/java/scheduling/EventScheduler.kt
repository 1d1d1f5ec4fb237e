package scheduling

/** The datatransport scheduler. */
typealias EventScheduler = n5.DefaultScheduler
