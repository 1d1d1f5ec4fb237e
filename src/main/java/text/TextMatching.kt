/*
 * Kotlin's startsWith: case is ignored only when ignoreCase is true, and an empty prefix always
 * matches.
 */
package text

object TextMatching {
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
