/*
 * Wraps an SQLiteProgram and forwards every bind and close call to it unchanged, so code written
 * against BindableProgram can fill a compiled statement's parameters. The overrides are final, so
 * subclasses cannot change the forwarding.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import app.database.BindableProgram

/**
 * Default implementation of [BindableProgram].
 */
open class ProgramBinder(
    @JvmField val program: SQLiteProgram,
) : BindableProgram {

    final override fun close() {
        program.close()
    }

    final override fun bindString(
        index: Int,
        value: String,
    ) {
        // As in SQLiteProgram, indices start at 1; an index below 1 or past the parameter count
        // throws.
        program.bindString(index, value)
    }

    final override fun bindNull(index: Int) {
        program.bindNull(index)
    }

    final override fun bindDouble(
        index: Int,
        value: Double,
    ) {
        program.bindDouble(index, value)
    }

    final override fun bindLong(
        index: Int,
        value: Long,
    ) {
        program.bindLong(index, value)
    }

    final override fun bindBlob(
        index: Int,
        value: ByteArray,
    ) {
        program.bindBlob(index, value)
    }

}
