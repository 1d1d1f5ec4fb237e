/*
 * A query that writes its own arguments into a compiled program.
 */
package app.database

/** A query that binds its arguments to the program compiled from it. */
interface TraceSink {
    fun bindTo(program: BindableProgram)
}
