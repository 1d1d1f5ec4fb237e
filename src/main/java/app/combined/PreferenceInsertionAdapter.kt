/*
 * Room adapter that writes Preference rows as a key and a long value.
 */
package app.combined

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference

/**
 * Inserts WorkManager preferences, replacing a stored value of the same key.
 */
class PreferenceInsertionAdapter(database: WorkDatabase) : EntityInsertionAdapter<Preference>(database) {

    /**
     * On a key conflict the whole row is replaced, so a second insert for the same key overwrites
     * the first.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

    /**
     * Binds the key at index 1 and the value at index 2; Preference(k, null) stores SQL NULL.
     */
    override fun bind(statement: SupportSQLiteStatement?, entity: Preference) {
        statement!!.bindString(1, entity.key)
        val value = entity.value
        if (value == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, value)
        }
    }
}
