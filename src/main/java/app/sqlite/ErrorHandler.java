/*
 * Caches one database wrapper and reuses it while it wraps the same SQLiteDatabase, replacing it
 * otherwise.
 */
package app.sqlite;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import a4.c_2;

/**
 * Keeps the wrapper of the database that a FrameworkOpenHelper opened, so that it is made once.
 */
public final class ErrorHandler {
    public c_2 db;

    /** The wrapper of the database: the one kept while it wraps this database, else a new one. */
    public c_2 wrap(SQLiteDatabase database) {
        c_2 held = db;
        // The held wrapper's database must be a FrameworkSQLiteDatabase for this cast; isDelegate
        // compares it against the raw database, so a different SQLiteDatabase object replaces the
        // cached wrapper.
        if (held == null || !((FrameworkSQLiteDatabase) held.database).isDelegate(database)) {
            db = new c_2(new FrameworkSQLiteDatabase(database));
        }
        return db;
    }
}
