/*
 * A compiled statement's binding methods; indexes start at 1, matching SQLite's parameter
 * numbering.
 */
package app.database

/** A compiled statement whose arguments are bound by index, from 1. */
interface BindableProgram {
    fun close()

    fun bindString(index: Int, value: String)

    fun bindNull(index: Int)

    fun bindDouble(index: Int, value: Double)

    fun bindLong(index: Int, value: Long)

    fun bindBlob(index: Int, value: ByteArray)
}
