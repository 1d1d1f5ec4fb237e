package store

/**
 * A store of entries.
 */
class EntryStore
