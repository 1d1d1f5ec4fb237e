package work

/** The scheduler of uploads, as its provider gives it. */
interface MultiBuilder : n5.WorkScheduler, inject.ValueProvider
