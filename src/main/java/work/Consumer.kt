package work

/** A controller's command, run on the session's player. */
interface Consumer {
    fun accept(o: Any?)
}
