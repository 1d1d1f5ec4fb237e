package web

import java.net.URI

/** Parses a URL, relative to a base URL when one is given. */
class UrlBuilder {
    private var uri: URI? = null

    fun parse(base: Url?, input: String) {
        val parsed = try {
            if (base == null) URI(input.trim()) else base.uri.resolve(input.trim())
        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid URL: $input", e)
        }
        val scheme = parsed.scheme
        if (!"http".equals(scheme, true) && !"https".equals(scheme, true)) {
            throw IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '$scheme'")
        }
        uri = parsed
    }

    fun build(): Url = Url(uri ?: throw IllegalStateException("url == null"))
}
