/*
 * a is the one shared instance, and its b check answers false on every call.
 */
package h4

/**
 * A feature of the WebView's support library: [b] tells whether the WebView supports it. This host
 * has no support library WebView, so it supports none.
 */
class WebViewFeatureInternal {
    fun b(): Boolean = false

    companion object {
        /** WEB_MESSAGE_ARRAY_BUFFER. */
        @JvmField
        val a = WebViewFeatureInternal()
    }
}
