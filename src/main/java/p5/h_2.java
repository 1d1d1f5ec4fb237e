package p5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import f5.c_2;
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
    public static final c_2 m = new c_2("proto");

    private static final String DATABASE_NAME = "com.google.android.datatransport.events";

    /** Wall clock: the end of a metrics time window. */
    public final Clock i;
    public final a_2 k;
    /** The app's package name, the namespace of its client metrics. */
    public final Supplier<String> l;
    private final Schema schema;

    public h_2(Context context, Clock wallClock, a_2 config, Supplier<String> packageName) {
        this.i = wallClock;
        this.k = config;
        this.l = packageName;
        this.schema = new Schema(context, wallClock);
    }

    /**
     * The writable database.
     */
    public SQLiteDatabase a() {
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
        arguments.add(String.valueOf(s5.a_2.a(transportContext.c)));
        if (transportContext.b != null) {
            selection.append(" and extras = ?");
            arguments.add(Base64.encodeToString(transportContext.b, Base64.DEFAULT));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, selection.toString(),
                arguments.toArray(new String[0]), null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds the count to the events dropped for the log source and reason.
     */
    public void j(long count, l5.c_2 reason, String logSource) {
        e(input -> {
            SQLiteDatabase database = (SQLiteDatabase) input;
            String[] key = {logSource, Integer.toString(reason.a)};
            Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                        + " WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.a});
            } else {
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
    public Object e(f_2 function) {
        SQLiteDatabase database = a();
        database.beginTransaction();
        try {
            Object result = function.apply_2(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The store's tables. Events, payload chunks and metadata go with their context or event.
     * A database of another version is dropped and created anew: it holds only events waiting
     * to be sent.
     */
    private static final class Schema extends SQLiteOpenHelper {
        private static final int VERSION = 1;
        private static final String[] TABLES = {
            "event_metadata", "event_payloads", "events", "transport_contexts", "log_event_dropped",
            "global_log_event_state"
        };

        private final Clock clock;

        Schema(Context context, Clock clock) {
            super(context, DATABASE_NAME, null, VERSION);
            this.clock = clock;
        }

        @Override
        public void onConfigure(SQLiteDatabase database) {
            database.setForeignKeyConstraintsEnabled(true);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                    + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
            database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras"
                    + " ON transport_contexts(backend_name, priority, extras)");
            database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                    + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                    + " payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, payload_encoding TEXT,"
                    + " inline BOOLEAN NOT NULL DEFAULT 1,"
                    + " FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
            database.execSQL("CREATE INDEX events_backend_id ON events(context_id)");
            database.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                    + " name TEXT NOT NULL, value TEXT NOT NULL,"
                    + " FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
            database.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
                    + " bytes BLOB NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE,"
                    + " PRIMARY KEY (sequence_num, event_id))");
            database.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL,"
                    + " reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL,"
                    + " PRIMARY KEY (log_source, reason))");
            database.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
            database.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.F()});
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            recreate(database);
        }

        @Override
        public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            recreate(database);
        }

        private void recreate(SQLiteDatabase database) {
            for (String table : TABLES) {
                database.execSQL("DROP TABLE IF EXISTS " + table);
            }
            onCreate(database);
        }
    }
}
