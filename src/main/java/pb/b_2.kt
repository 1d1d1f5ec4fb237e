package pb

/**
 * A listener of values.
 */
interface b_2 {
    fun i(value: Any?)
}
