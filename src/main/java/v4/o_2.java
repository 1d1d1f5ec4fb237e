package v4;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import u3.q_2;

/**
 * Room's DBUtil, under the names that its callers give it.
 */
public final class o_2 {
    private o_2() {
    }

    public static Cursor x(RoomDatabase database, q_2 query, boolean maybeCopy) {
        return DBUtil.query(database, query.query, maybeCopy);
    }
}
