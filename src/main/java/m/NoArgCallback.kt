package m

/**
 * A callback with one event and no arguments.
 */
interface NoArgCallback {
    fun f()
}
