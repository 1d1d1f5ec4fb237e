package app.storage

/** The RuStore stats' database holder. */
typealias HelperHolder = storage.DatabaseHelper
