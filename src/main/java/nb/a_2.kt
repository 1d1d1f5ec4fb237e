package nb

/**
 * A listener that [b] hands each value to; [a] follows each value.
 */
interface a_2 {
    fun b(value: Any?)

    fun a()
}
