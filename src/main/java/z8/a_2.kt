package z8

/**
 * A provider of an instance.
 */
interface a_2 {
    fun get(): Any
}
