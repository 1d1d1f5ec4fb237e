/*
 * Fills per-id lists with related rows from WorkManager's database: a adds progress Data, b adds
 * tags, and both go through fetch, which queries once for all ids in the map.
 */
package r4

import androidx.work.Data
import androidx.work.impl.WorkDatabase

/**
 * WorkManager's work spec queries: the database that they run on, and the relations that they fill
 * in by work spec id.
 */
class WorkSpecDaoImpl(@JvmField val a: WorkDatabase) {
    /**
     * Adds each work spec's progress data to its list.
     */
    fun a(map: HashMap<String, ArrayList<Any?>>) {
        fetch(map, "SELECT progress, work_spec_id FROM WorkProgress WHERE work_spec_id IN") { Data.fromByteArray(it.getBlob(0)) }
    }

    /**
     * Adds each work spec's tags to its list.
     */
    fun b(map: HashMap<String, ArrayList<Any?>>) {
        fetch(map, "SELECT tag, work_spec_id FROM WorkTag WHERE work_spec_id IN") { it.getString(0) }
    }

    private fun fetch(map: HashMap<String, ArrayList<Any?>>, select: String, read: (android.database.Cursor) -> Any?) {
        // With no ids there is nothing to fill, so no query runs.
        if (map.isEmpty()) {
            return
        }
        val ids = map.keys.toTypedArray()
        // One placeholder per id, e.g. three ids give IN (?,?,?).
        val sql = select + " (" + ids.joinToString(",") { "?" } + ")"
        a.query(sql, ids).use { cursor ->
            while (cursor.moveToNext()) {
                // Column 1 holds the work spec id; rows whose id is not a key are skipped.
                map[cursor.getString(1)]?.add(read(cursor))
            }
        }
    }
}
