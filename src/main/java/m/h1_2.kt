package m

/**
 * A callback with one event and no arguments.
 */
interface h1_2 {
    fun f()
}
