package storage

/** A file path, relative to its directory when it has one. */
class FileLocation(root: StorageRoot?, path: String)
