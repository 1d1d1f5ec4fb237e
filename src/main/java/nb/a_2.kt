package nb

/**
 * A listener that [b] hands a value to and [a] tells that it was handed.
 */
interface a_2 {
    fun b(value: Any?)

    fun a()
}
