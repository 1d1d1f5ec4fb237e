/*
 * Lets upload scheduling reach the event store's database and transactions under plain names:
 * database, transact and runGuarded only forward to a, e and runCritical. runCritical opens the
 * database, turning a SQLiteException into SyncException, and runs the section inside one
 * transaction that commits only if the section returns normally.
 */
package persistence;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import i5.i_2;

import p5.EventStoreFunction;
import p5.h_2;

import sync.SyncException;
import sync.SyncGuard;

import transport.Route;

/**
 * SQLiteEventStore as the upload scheduling uses it: its database, its transactions, and the
 * guard that runs critical sections in one transaction.
 */
public interface SqlEventStore extends EventStore, SyncGuard {
    SQLiteDatabase a();

    Object e(EventStoreFunction function);

    static Long findContextId(SQLiteDatabase database, Route route) {
        // Works only when the route is an i_2; any other Route fails the cast with
        // ClassCastException.
        return h_2.c(database, (i_2) route);
    }

    default SQLiteDatabase database() {
        return a();
    }

    default Object transact(EventStoreFunction query) {
        return e(query);
    }

    default Object runGuarded(q5.GuardedCriticalSection section) {
        return runCritical(section);
    }

    @Override
    default Object runCritical(q5.GuardedCriticalSection section) {
        SQLiteDatabase database;
        try {
            database = a();
        } catch (SQLiteException e) {
            throw new SyncException("Error opening the event store's database", e);
        }
        database.beginTransaction();
        try {
            Object result = section.c();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
