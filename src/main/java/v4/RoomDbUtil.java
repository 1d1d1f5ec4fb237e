/*
 * Passes the wrapped Room query to DBUtil.query; closing the cursor and releasing the query
 * through i are both left to the caller.
 */
package v4;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import u3.RoomSQLiteQueryWrapper;

/**
 * Room's DBUtil, under the names that its callers give it.
 */
public final class RoomDbUtil {
    private RoomDbUtil() {
    }

    public static Cursor query(RoomDatabase database, RoomSQLiteQueryWrapper query, boolean maybeCopy) {
        return DBUtil.query(database, query.query, maybeCopy);
    }
}
