/*
 * A query's life runs in this order: acquire, then h for each string argument, then
 * RoomDbUtil.query, then i. i gives the query back to Room's pool, so it must not be used after
 * that.
 */
package u3

import androidx.room.RoomSQLiteQuery

/**
 * Room's RoomSQLiteQuery, under the names that its callers give it.
 */
class RoomSQLiteQueryWrapper private constructor(@JvmField val query: RoomSQLiteQuery) {

    fun h(index: Int, value: String) {
        query.bindString(index, value)
    }

    fun i() {
        query.release()
    }

    companion object {
        /**
         * A query of sql with room for count arguments, taken from Room's pool.
         */
        @JvmStatic
        fun acquire(count: Int, sql: String): RoomSQLiteQueryWrapper = RoomSQLiteQueryWrapper(RoomSQLiteQuery.acquire(sql, count))
    }
}
