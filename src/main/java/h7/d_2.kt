package h7

import java.util.Collections

/**
 * Kotlin's collection builders, under the names that their callers give them.
 */
object d_2 {
    /** The built list, read-only. */
    @JvmStatic
    fun c(builder: c9.c_2): List<Any?> = Collections.unmodifiableList(builder)
}
