package b9

/**
 * Kotlin's empty list, under the name that its callers give it.
 */
object t_2 {
    @JvmField
    val h: List<Nothing> = emptyList()
}
