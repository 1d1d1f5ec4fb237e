package l

/**
 * Kotlin's string concatenation, under the name that its callers give it.
 */
object f0_2 {
    @JvmStatic
    fun h(text: String, value: Any?): String = text + value
}
