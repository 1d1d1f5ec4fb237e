/*
 * Keeps the event store in one SQLite database, opened lazily through SchemaManager on the first
 * call to a(). The constructor wires the wall clock into the schema so that the first creation
 * seeds the stored metrics time from it. Writes such as j go through e, which runs a function in a
 * transaction on the writable database and commits only if the function returns normally. c is
 * static, so any caller holding a database can use it, as SqlEventStore.findContextId does.
 */
package p5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import f5.Encoding;
import i5.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * SQLiteEventStore: the datatransport events waiting for upload, their payloads and metadata,
 * their transport contexts, and the counts of dropped events, in one SQLite database.
 */
public final class h_2 implements persistence.SqlEventStore {
    /** Encoding of a payload stored without one. */
    public static final Encoding m = new Encoding("proto");

    /**
     * A fixed name, so every instance opens the same file in the app's database directory.
     */
    private static final String DATABASE_NAME = "com.google.android.datatransport.events";

    /** Wall clock: the end of a metrics time window. */
    public final Clock i;
    public final a_2 k;
    /** The app's package name, the namespace of its client metrics. */
    public final Supplier<String> l;
    private final SchemaManager schema;

    public h_2(Context context, Clock wallClock, a_2 config, Supplier<String> packageName) {
        this.i = wallClock;
        this.k = config;
        this.l = packageName;
        this.schema = new SchemaManager(SchemaManager.k, context, DATABASE_NAME);
        // Must happen before a() is first called, since onCreate reads clock when the file is
        // created.
        this.schema.clock = wallClock;
    }

    /**
     * The writable database.
     */
    public SQLiteDatabase a() {
        // The first call opens or creates the file and may run onCreate, onUpgrade or onDowngrade;
        // later calls return the cached handle.
        return schema.getWritableDatabase();
    }

    /**
     * The id of the transport_contexts row with the context's backend, priority and extras, or
     * null when there is none.
     */
    public static Long c(SQLiteDatabase database, i_2 transportContext) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        List<String> arguments = new ArrayList<>();
        arguments.add(transportContext.a);
        // Query arguments are strings, so the mapped priority goes in as its decimal text, e.g. 2
        // becomes "2".
        arguments.add(String.valueOf(s5.PriorityMapping.toInt(transportContext.c)));
        if (transportContext.b != null) {
            selection.append(" and extras = ?");
            // extras is compared as Base64 text, so a match needs the row to hold the same
            // encoding.
            arguments.add(Base64.encodeToString(transportContext.b, Base64.DEFAULT));
        } else {
            // SQL "= ?" never matches NULL, so a context without extras needs an explicit null
            // test.
            selection.append(" and extras is null");
        }
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, selection.toString(),
                arguments.toArray(new String[0]), null, null, null);
        try {
            // Only the first matching row is read.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            // Closed in finally so the cursor is released even if reading the id throws.
            cursor.close();
        }
    }

    /**
     * Adds the count to the events dropped for the log source and reason.
     */
    public void j(long count, l5.c_2 reason, String logSource) {
        // The existence check and the update or insert share one transaction, so they are
        // committed together.
        e(input -> {
            SQLiteDatabase database = (SQLiteDatabase) input;
            // The key arguments are strings, so reason.a is converted with Integer.toString.
            String[] key = {logSource, Integer.toString(reason.a)};
            Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
            boolean exists;
            try {
                // Only whether a row exists matters; the selected value is never read.
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                // Adds in SQL rather than reading and rewriting the count, e.g. a stored 5 and a
                // count of 3 give 8.
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                        + " WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.a});
            } else {
                // First drop for this pair: a new row starting at count.
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.a);
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            }
            return null;
        });
    }

    /**
     * Runs the function with the database inside a transaction, which is committed when the
     * function returns, and returns its result.
     */
    public Object e(EventStoreFunction function) {
        // If opening fails, the exception reaches the caller before any transaction starts.
        SQLiteDatabase database = a();
        database.beginTransaction();
        try {
            Object result = function.apply_2(database);
            // Reached only when the function returns normally; if it throws, endTransaction rolls
            // everything back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            // Always ends the transaction, committing or rolling back, so the database is never
            // left inside it.
            database.endTransaction();
        }
    }
}
