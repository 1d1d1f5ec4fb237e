/*
 * Holds an SQLite open helper that DispatchLambda kind 0 builds on the first database request. The
 * write-ahead-logging flag is kept in a field, so a helper built later starts with the latest
 * setting. Closing and changing the flag touch the helper only if it already exists, so neither
 * forces it to be created.
 */
package app.sqlite

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import app.core.MultiHolder
import app.database.SupportDatabase

/**
 * Implementation of [SupportDatabase] that creates its [FrameworkOpenHelper] on first use.
 */
class DatabaseHolder(
    @JvmField val context: Context,
    @JvmField val databaseName: String?,
    @JvmField val callback: MultiHolder,
    @JvmField val useNoBackupDir: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean,
) : SupportDatabase {

    @JvmField
    var writeAheadLogging: Boolean = false

    @JvmField
    val lazyHelper: Lazy<Any?> = lazy(DispatchLambda(0, this))

    /**
     * The first call here runs the lazy initializer, which builds the helper.
     */
    override fun getDatabase(): FrameworkDatabase =
        (lazyHelper.value as FrameworkOpenHelper).getWritableDatabase(true)

    override fun close() {
        if (lazyHelper.isInitialized()) {
            (lazyHelper.value as FrameworkOpenHelper).close()
        }
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (lazyHelper.isInitialized()) {
            val helper: SQLiteOpenHelper = lazyHelper.value as FrameworkOpenHelper
            helper.setWriteAheadLoggingEnabled(enabled)
        }

        // Stored even when the helper exists, so the field always holds the last requested value.
        writeAheadLogging = enabled
    }
}
