/*
 * Open-helper contract: it hands out the database, closes it and toggles write-ahead logging.
 */
package app.database

import app.sqlite.FrameworkDatabase

/** An open helper of a database, which opens it on first use. */
interface SupportDatabase {
    fun getDatabase(): FrameworkDatabase

    fun close()

    fun setWriteAheadLoggingEnabled(enabled: Boolean)
}
