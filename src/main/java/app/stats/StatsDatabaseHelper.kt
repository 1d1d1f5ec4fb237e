package app.stats

/** The RuStore stats' database helper. */
typealias StatsDatabaseHelper = android.database.sqlite.SQLiteOpenHelper
