package v9

import java.nio.charset.Charset

/**
 * Kotlin's Charsets, under the names that their callers give them: [a] is UTF-8.
 */
object a_2 {
    @JvmField
    val a: Charset = Charsets.UTF_8
}
