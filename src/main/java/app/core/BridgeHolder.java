/*
 * Cleans old rows out of an events table inside a critical section. execute first counts the rows
 * older than the cutoff for each transport_name and hands each count to store.j. Only then does it
 * delete those rows, since counting after the delete would find nothing.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import p5.h_2;

import sync.CriticalSection;

/**
 * A critical section over one object; kind 18, the one written, cleans the event store up: events
 * older than a week are deleted, each transport's count recorded as dropped for being too old.
 */
public final class BridgeHolder implements CriticalSection {
    /** A week in milliseconds: the age at which a stored event is dropped. */
    public static final long MAX_EVENT_AGE = 7L * 24 * 60 * 60 * 1000;

    public final Object target;

    public BridgeHolder(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object execute() {
        h_2 store = (h_2) target;
        SQLiteDatabase database = store.a();
        // The cutoff is store.i.F() minus a week: a value of 1,000,000,000 gives 395,200,000, and
        // rows stamped earlier than that qualify.
        String[] cutoff = {String.valueOf(store.i.F() - MAX_EVENT_AGE)};
        Cursor cursor = database.rawQuery(
                "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", cutoff);
        try {
            while (cursor.moveToNext()) {
                store.j(cursor.getInt(0), l5.c_2.MESSAGE_TOO_OLD, cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        // Returns the number of rows deleted.
        return database.delete("events", "timestamp_ms < ?", cutoff);
    }
}
