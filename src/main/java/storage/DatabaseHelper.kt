/*
 * database uses lazy's default synchronized mode, so its initializer runs once even when first
 * accessed concurrently.
 */
package storage

import android.database.sqlite.SQLiteOpenHelper
import app.sqlite.DispatchLambda

/** The RuStore stats' database: its helper, and the database, opened on first use with WAL. */
class DatabaseHelper(@JvmField val helper: SQLiteOpenHelper) {
    @JvmField
    val database: Lazy<Any?> = lazy(DispatchLambda(6, this))
}
