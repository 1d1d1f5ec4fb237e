/*
 * close does nothing for a null body; e is true for 204 but false for 199 or 300.
 */
package ga

import java.io.Closeable

/**
 * An HTTP response: its status code [k] and its body [n]; closing it closes the body.
 */
class Response(@JvmField val k: Int, @JvmField val n: ResponseBody?) : Closeable {

    /**
     * Whether the status is a success, 200 to 299.
     */
    fun e(): Boolean = k in 200..299

    override fun close() {
        n?.close()
    }
}
