/*
 * Forwards each call unchanged to the wrapped SupportSQLiteDatabase, so callers reach it through
 * short method names. Transactions follow the usual order: a() to begin, w() once the work has
 * succeeded, and then i(), normally in a finally block. Calling i() without w() rolls the work
 * back.
 */
package a4;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A SupportSQLiteDatabase, with the names that its callers give its members.
 */
public final class c_2 {
    /**
     * Public, so callers can also use the database directly without going through these wrappers.
     */
    public final SupportSQLiteDatabase database;

    public c_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** Begins a transaction. */
    public void a() {
        database.beginTransaction();
    }

    /** Compiles the statement. */
    public SupportSQLiteStatement e(String sql) {
        return database.compileStatement(sql);
    }

    /** Ends the transaction. */
    public void i() {
        database.endTransaction();
    }

    /** Runs the statement, which returns no rows. */
    public void j(String sql) {
        database.execSQL(sql);
    }

    /** The rows of the query. */
    public Cursor r(String query) {
        return database.query(query);
    }

    /** The rows of the query. */
    public Cursor s(SupportSQLiteQuery query) {
        return database.query(query);
    }

    /** Marks the transaction successful. */
    public void w() {
        database.setTransactionSuccessful();
    }
}
