package app.store

/** One stored entry. */
interface StoreEntry
