/*
 * i buffers the entire remaining stream in memory and decodes it as UTF-8, so malformed bytes
 * become replacement characters.
 */
package ga

import java.io.Closeable
import java.io.InputStream

/**
 * The body of an HTTP response, read from its stream.
 */
class ResponseBody(private val stream: InputStream) : Closeable {

    /**
     * The whole body as UTF-8 text; the stream is closed afterwards.
     */
    fun i(): String = stream.use { it.readBytes().toString(Charsets.UTF_8) }

    override fun close() {
        stream.close()
    }
}
