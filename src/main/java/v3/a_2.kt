package v3

import androidx.room.migration.Migration

/**
 * A Room migration from the schema version [a] to [b].
 */
abstract class a_2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    @JvmField
    val a = startVersion

    @JvmField
    val b = endVersion
}
