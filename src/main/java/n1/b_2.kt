package n1

import androidx.media3.common.util.Log

/**
 * media3's Log, under the name that its callers give it.
 */
object b_2 {
    @JvmStatic
    fun j(tag: String, message: String) {
        Log.w(tag, message)
    }
}
