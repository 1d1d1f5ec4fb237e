package source

/** The callback of a SQLite open helper. */
typealias OpenCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
