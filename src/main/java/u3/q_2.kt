package u3

import androidx.room.RoomSQLiteQuery

/**
 * Room's RoomSQLiteQuery, under the names that its callers give it.
 */
class q_2 private constructor(@JvmField val query: RoomSQLiteQuery) {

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
        fun e(count: Int, sql: String): q_2 = q_2(RoomSQLiteQuery.acquire(sql, count))
    }
}
