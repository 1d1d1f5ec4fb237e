/*
 * An SQLiteOpenHelper that routes every lifecycle callback through the same ErrorHandler, so
 * create, migrate and open all see one cached wrapper, and that retries once after deleting the
 * file when opening fails and data loss is allowed.
 */
package app.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import app.core.MultiHolder

/**
 * Opens the database for its Room callback, which creates, opens and migrates it. A database that
 * cannot be opened is deleted and opened anew when data loss is allowed.
 */
class FrameworkOpenHelper(
    @JvmField val context: Context,
    name: String?,
    @JvmField val dbRef: ErrorHandler,
    @JvmField val callback: MultiHolder,
    @JvmField val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, name, null, VERSION) {

    fun getWritableDatabase(writable: Boolean): FrameworkDatabase {
        return try {
            dbRef.wrap(if (writable) writableDatabase else readableDatabase)
        } catch (e: SQLiteException) {
            val name = databaseName
            // Rethrows when recovery is off or the helper is in-memory with a null name, since
            // there is then no file to delete.
            if (!allowDataLossOnRecovery || name == null) throw e
            context.deleteDatabase(name)
            // Only one retry is made: a second SQLiteException propagates to the caller.
            dbRef.wrap(if (writable) writableDatabase else readableDatabase)
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        callback.onCreate(dbRef.wrap(db))
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onMigrate(dbRef.wrap(db), oldVersion, newVersion)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Downgrades go to onMigrate like upgrades, with the old version above the new one, e.g.
        // 24 to 23.
        callback.onMigrate(dbRef.wrap(db), oldVersion, newVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        callback.onOpen(dbRef.wrap(db))
    }

    companion object {
        /** The schema version of WorkManager's database, which MultiHolder's Room role is made with. */
        const val VERSION = 23
    }
}
