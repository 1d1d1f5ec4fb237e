package storage

/** A file path, relative to its directory when it has one. */
class FileLocation(@JvmField val root: StorageRoot?, @JvmField val path: String)
