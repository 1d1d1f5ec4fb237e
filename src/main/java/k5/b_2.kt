package k5

/**
 * Provides an instance of a type on each call to [get].
 */
interface b_2 {
    fun get(): Any?
}
