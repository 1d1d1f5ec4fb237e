/*
 * Loads up to 200 events for one route's context and attaches each event's metadata. The route
 * leads to a context id, the id selects event rows, a callback reads the cursor, and the events
 * are rebuilt with their metadata maps.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import i5.h_2;
import i5.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import p5.EventStoreFunction;
import p5.PersistedEvent;

import persistence.SqlEventStore;

import transport.Route;

/**
 * A function that the event store runs on its database; kind 6, the one written, loads the next
 * batch of a transport context's events with their metadata.
 */
public final class StoreQuery implements EventStoreFunction {
    /** The most events that one batch holds. */
    public static final int BATCH_SIZE = 200;

    public final SqlEventStore store;
    public final Route route;

    public StoreQuery(int kind, SqlEventStore store, Route route) {
        this.store = store;
        this.route = route;
    }

    @Override
    public Object apply_2(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        ArrayList<PersistedEvent> events = new ArrayList<>();
        Long contextId = SqlEventStore.findContextId(database, route);
        // A route with no context row gets an empty list, and the events table is never queried.
        if (contextId == null) {
            return events;
        }
        // The limit is passed as the string form of BATCH_SIZE, which caps the batch at 200 rows.
        Cursor cursor = database.query("events",
                new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(BATCH_SIZE));
        try {
            // This callback reads the cursor and is given the events list that the loop below
            // walks.
            new androidx.credentials.playservices.controllers.GetRestoreCredential.TaggedCallback(store, events, route, 7).apply_2(cursor);
        } finally {
            cursor.close();
        }
        ArrayList<PersistedEvent> batch = new ArrayList<>();
        for (PersistedEvent persisted : events) {
            // There is one metadata query per event, so a full batch costs up to 200 more queries;
            // a repeated name keeps its last value.
            Map<String, String> metadata = new HashMap<>();
            Cursor rows = database.query("event_metadata", new String[]{"name", "value"}, "event_id = ?",
                    new String[]{String.valueOf(persisted.a)}, null, null, null);
            try {
                while (rows.moveToNext()) {
                    metadata.put(rows.getString(0), rows.getString(1));
                }
            } finally {
                rows.close();
            }
            h_2 event = persisted.c;
            // Each event is rebuilt rather than changed: its five fields are copied, the metadata
            // is added, and the route is cast to i_2.
            batch.add(new PersistedEvent(persisted.a, (i_2) route, new h_2(event.a, event.b, event.c, event.d, event.e, metadata)));
        }
        return batch;
    }
}
