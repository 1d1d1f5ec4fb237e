/*
 * Passes each SQLite corruption callback straight to DiaryStoragePlugin.failOpen with the affected
 * database.
 */
package tech.elvedor.mybaby;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

public final class CorruptionHandler implements DatabaseErrorHandler {
    @Override
    public void onCorruption(SQLiteDatabase database) {
        DiaryStoragePlugin.failOpen(database);
    }
}
