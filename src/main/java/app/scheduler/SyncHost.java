/*
 * Drains a route's stored events: deliver repeatedly asks the guard whether to go on, loads a
 * batch through it, and deletes that batch's rows from the events table, with each step in its own
 * guarded call.
 */
package app.scheduler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import n5.WorkScheduler;

import p5.PersistedEvent;

import persistence.EventStore;
import persistence.SqlEventStore;

import sync.CriticalSection;
import sync.SyncGuard;

import transport.Route;

/**
 * Uploader: sends a transport context's stored events in batches. No transport backend is in the
 * app, so each batch goes as the runtime sends one for an unknown backend: it is deleted.
 */
public final class SyncHost {
    public final Context context;
    public final EventStore eventStore;
    public final SyncGuard guard;
    public final WorkScheduler scheduler;

    public SyncHost(Context context, EventStore eventStore, SyncGuard guard, WorkScheduler scheduler) {
        this.context = context;
        this.eventStore = eventStore;
        this.guard = guard;
        this.scheduler = scheduler;
    }

    public void deliver(Route route, int attempt) {
        // The guard must be an SqlEventStore, whose guarded runner and database are used; any
        // other SyncGuard throws ClassCastException here.
        SqlEventStore store = (SqlEventStore) guard;
        while ((Boolean) store.runGuarded(new DatabaseTask(this, route, 0))) {
            Iterable<PersistedEvent> batch = (Iterable<PersistedEvent>) store.runGuarded(new DatabaseTask(this, route, 1));
            List<String> ids = new ArrayList<>();
            StringBuilder placeholders = new StringBuilder();
            for (PersistedEvent event : batch) {
                // Adds one placeholder per event so the ids bind as arguments: three events give
                // "?, ?, ?" and three id strings.
                placeholders.append(ids.isEmpty() ? "?" : ", ?");
                ids.add(String.valueOf(event.a));
            }
            if (ids.isEmpty()) {
                // An empty batch ends delivery without issuing a delete.
                return;
            }
            store.runGuarded((CriticalSection) () -> {
                SQLiteDatabase database = store.database();
                return database.delete("events", "_id in (" + placeholders + ")", ids.toArray(new String[0]));
            });
        }
    }
}
