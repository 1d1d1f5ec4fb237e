package v9

/**
 * Kotlin's string functions, under the names that their callers give them.
 */
object m_2 {
    /** Whether [text] starts with [prefix]. */
    @JvmStatic
    fun H(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
