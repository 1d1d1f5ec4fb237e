/*
 * Wraps a collection of commands; EMPTY is a shared instance with none.
 */
package session

/** The session commands that a controller may send. */
class CommandSet(@JvmField val commands: Collection<SessionCommand>) {
    companion object {
        @JvmField val EMPTY = CommandSet(emptyList())
    }
}
