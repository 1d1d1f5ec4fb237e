package i7

/**
 * A factory: [t] makes the value it provides.
 */
interface c_2 {
    fun t(): Any?
}
