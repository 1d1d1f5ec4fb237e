/*
 * Holds one mutable value whose meaning depends on the kind passed at construction; that kind is
 * not stored. The companion turns failures met while reading a uri into the file library's own
 * exception types.
 */
package androidx.fragment.app

import android.net.Uri
import filesystem.MissingFileException
import filesystem.NoAccessException
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation

/**
 * A holder of one value [i]; kind 6 holds a WebView message port, kind 7 the context holder of a
 * component graph. It is also the file library's content-uri helper, whose suspend operations x,
 * B, E and y, each resumed through its own continuation, are not in the repository.
 */
class f0_2(kind: Int) {
    @JvmField
    var i: Any? = null

    /**
     * Sets the value after the primary constructor runs, which otherwise leaves it null.
     */
    constructor(kind: Int, i: Any?) : this(kind) {
        this.i = i
    }

    fun x(first: Any?, second: Any?, continuation: Continuation<*>): Any? = throw UnsupportedOperationException()

    fun B(first: Any?, continuation: Continuation<*>): Any? = throw UnsupportedOperationException()

    fun E(first: Any?, second: Any?, continuation: Continuation<*>): Any? = throw UnsupportedOperationException()

    fun y(first: Any?, continuation: Continuation<*>): Any? = throw UnsupportedOperationException()

    /**
     * D maps by type: a FileNotFoundException becomes a MissingFileException carrying the uri's
     * string form, a SecurityException becomes a NoAccessException, and any other error comes back
     * unchanged, so callers can always throw the result.
     */
    companion object {
        /** The failure of reading the uri, in the file operations' terms. */
        @JvmStatic
        fun D(error: Throwable, uri: Uri): Throwable = when (error) {
            is FileNotFoundException -> MissingFileException(uri.toString())
            is SecurityException -> NoAccessException()
            else -> error
        }
    }
}
