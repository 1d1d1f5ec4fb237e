/*
 * Validates a media type string at construction, keeping only its charset parameter; toString
 * returns the input unchanged.
 */
package ga

import java.nio.charset.Charset

/**
 * A media type such as "text/plain; charset=utf-8": [toString] gives it as written, [a] its
 * charset parameter.
 */
class MediaType(private val mediaType: String) {
    private val charset: String?

    init {
        val parts = mediaType.split(';')
        val typeSubtype = parts[0].trim()
        // One slash, no whitespace: "text/plain" passes; "text" or "a/b/c" throws
        // IllegalArgumentException.
        require(Regex("[^\\s/]+/[^\\s/]+").matches(typeSubtype)) { "No subtype found for: \"$mediaType\"" }
        var name: String? = null
        for (i in 1 until parts.size) {
            val parameter = parts[i].trim()
            if (parameter.isEmpty()) {
                continue
            }
            val equals = parameter.indexOf('=')
            // A missing or nameless "=", as in "x" or "=x", throws.
            require(equals > 0) { "Parameter is not formatted correctly: \"$parameter\" for: \"$mediaType\"" }
            if (parameter.substring(0, equals).trim().equals("charset", ignoreCase = true)) {
                // The name is matched case-insensitively; a later charset overrides earlier ones,
                // and surrounding quotes are stripped.
                name = parameter.substring(equals + 1).trim().removeSurrounding("\"")
            }
        }
        charset = name
    }

    /**
     * The charset that the type names, or [defaultValue] when it names none or one this runtime
     * does not know.
     */
    fun a(defaultValue: Charset?): Charset? {
        return try {
            if (charset != null) Charset.forName(charset) else defaultValue
        } catch (e: IllegalArgumentException) {
            defaultValue
        }
    }

    override fun toString(): String = mediaType
}
