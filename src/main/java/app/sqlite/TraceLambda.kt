/*
 * Works as a four-argument cursor factory function. It wraps the query in a ProgramBinder so the
 * tracer can bind arguments, then builds a plain SQLiteCursor over the same query.
 */
package app.sqlite

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import app.database.TraceSink
import kotlin.jvm.internal.Lambda

// Binds the query's arguments to the compiled program before the cursor is made.
class TraceLambda(
    @JvmField val tracer: TraceSink,
) : Lambda<SQLiteCursor>(4),
    Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, SQLiteCursor> {

    override fun invoke(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): SQLiteCursor {
        // A null query throws NullPointerException before any binding or cursor creation.
        tracer.bindTo(ProgramBinder(query!!))
        return SQLiteCursor(masterQuery, editTable, query)
    }
}
