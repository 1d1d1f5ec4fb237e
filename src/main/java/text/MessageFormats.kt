/*
 * Extra arguments are appended in square brackets, and a %s with no argument stays as written.
 */
package text

import com.google.common.base.Strings

object MessageFormats {
    /** The template with each %s replaced by the next argument, as Guava formats it. */
    fun formatLenient(template: String, vararg args: Any?): String = Strings.lenientFormat(template, *args)
}
