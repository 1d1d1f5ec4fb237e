/*
 * Runs one of two reads for a route against the host's SQL event store, chosen by kind when
 * execute() is called. One read is a yes/no check that any event exists for the route's context.
 * The other is a StoreQuery run through the store's transact(). Both paths cast the host's
 * eventStore to SqlEventStore, so any other store type fails with ClassCastException.
 */
package app.scheduler;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.StoreQuery;

import persistence.SqlEventStore;

import sync.CriticalSection;

import transport.Route;

public final class DatabaseTask implements CriticalSection {
    public final int kind;
    public final SyncHost owner;
    public final Route route;

    /**
     * Kind 0 runs the existence check, anything else the StoreQuery.
     */
    public DatabaseTask(SyncHost host, Route route, int kind) {
        this.kind = kind;
        this.owner = host;
        this.route = route;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                SqlEventStore mgr = (SqlEventStore) this.owner.eventStore;

                SQLiteDatabase database = mgr.database();
                // The context lookup and the event probe share one transaction;
                // setTransactionSuccessful is reached only if neither throws, while endTransaction
                // runs on every exit.
                database.beginTransaction();

                Boolean result;
                try {
                    Long contextId = SqlEventStore.findContextId(database, route);
                    // A route with no context id is answered FALSE without querying the events
                    // table.
                    if (contextId == null) {
                        result = Boolean.FALSE;
                    } else {
                        Cursor cursor = mgr.database()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()});
                        try {
                            // With LIMIT 1 the query returns at most one row, so moveToNext()
                            // alone tells whether any event exists.
                            result = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            default:
                SqlEventStore mgrNew = (SqlEventStore) this.owner.eventStore;

                StoreQuery task = new StoreQuery(6, mgrNew, this.route);
                return (Iterable) mgrNew.transact(task);
        }
    }
}
