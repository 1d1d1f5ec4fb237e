/*
 * Implements SQLiteDatabase.CursorFactory with the same steps as TraceLambda.invoke, reaching the
 * tracer through the listener's field without calling the lambda.
 */
package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class TracingCursorFactory(
    @JvmField val listener: TraceLambda,
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor {
        // Binding comes first, so the cursor runs its query with the tracer's arguments in place.
        listener.tracer.bindTo(ProgramBinder(query!!))
        return SQLiteCursor(masterQuery, editTable, query)
    }
}
