package datastore

/** The Preferences DataStore delegate: the store's name, which names its file. */
class DataStoreDelegate(val name: String)
