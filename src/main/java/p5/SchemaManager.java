/*
 * Creates and keeps the event store's SQLite schema through SQLiteOpenHelper. onConfigure turns
 * foreign keys on before onCreate or the version hooks run, so the cascading deletes in the schema
 * take effect. An upgrade and a downgrade both go through recreate, which drops every table in
 * TABLES and calls onCreate again, so all stored rows are lost on any version change. clock is
 * read only inside onCreate, so it has to be set before the database is first opened.
 */
package p5;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SchemaManager: the event store's tables. Events, payload chunks and metadata go with their
 * context or event. A database of another version is dropped and created anew: it holds only
 * events waiting to be sent. clock gives the start of the first metrics window.
 */
public final class SchemaManager extends SQLiteOpenHelper {
    /** The schema version. */
    public static final int k = 1;
    /**
     * Tables that refer to others come before the tables they refer to, so each drop happens after
     * the rows pointing at it are gone while foreign keys are enabled.
     */
    private static final String[] TABLES = {
        "event_metadata", "event_payloads", "events", "transport_contexts", "log_event_dropped",
        "global_log_event_state"
    };

    /**
     * Defaults to the system wall clock; only onCreate reads it.
     */
    public Clock clock = System::currentTimeMillis;

    /**
     * Passes no cursor factory; schemaVersion decides whether onUpgrade or onDowngrade runs
     * against an existing file.
     */
    public SchemaManager(int schemaVersion, Context context, String name) {
        super(context, name, null, schemaVersion);
    }

    @Override
    public void onConfigure(SQLiteDatabase database) {
        // SQLite ignores foreign keys on a connection unless they are enabled, and the ON DELETE
        // CASCADE clauses below depend on them.
        database.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // h_2.c finds a context by these columns, matching extras as Base64 text or as null.
        database.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras"
                + " ON transport_contexts(backend_name, priority, extras)");
        // Deleting a transport_contexts row removes its events, and through the cascades below
        // their metadata and payload chunks as well.
        database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                + " payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, payload_encoding TEXT,"
                + " inline BOOLEAN NOT NULL DEFAULT 1,"
                + " FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
        // Lets lookups and cascading deletes by context_id avoid a full scan of events.
        database.execSQL("CREATE INDEX events_backend_id ON events(context_id)");
        database.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL,"
                + " FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
        // The key (sequence_num, event_id) lets one event hold several ordered chunks but never
        // two with the same sequence number.
        database.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
                + " bytes BLOB NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE,"
                + " PRIMARY KEY (sequence_num, event_id))");
        // One counter row per log source and reason; h_2.j relies on this key to either add to an
        // existing count or insert a new row.
        database.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL,"
                + " reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL,"
                + " PRIMARY KEY (log_source, reason))");
        database.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        // recreate also calls onCreate, so this stored time is reset to the current clock value on
        // every version change.
        database.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.F()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version difference rebuilds the database from scratch; no row survives.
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
        // Builds the schema again on the same handle, inside the transaction SQLiteOpenHelper
        // holds during an upgrade or downgrade.
        onCreate(database);
    }
}
