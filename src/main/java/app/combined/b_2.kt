package app.combined

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.WorkDatabase

/**
 * Inserts WorkManager preferences, replacing a stored value of the same key.
 */
class b_2(database: WorkDatabase) : EntityInsertionAdapter<d_2>(database) {

    override fun createQuery(): String = "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement?, entity: d_2) {
        statement!!.bindString(1, entity.key)
        val value = entity.value
        if (value == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, value)
        }
    }

    fun f(preference: d_2) {
        insert(preference)
    }
}
