/*
 * Fetches fonts for the request on the executor and routes every failure, status-based or thrown,
 * to callback.onFailed.
 */
package fonts

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import loading.LoadCallback
import java.util.concurrent.Executor

/** Fetches the emoji font from its provider on the executor; a failed fetch goes to the callback. */
class FontLoader(private val context: Context, private val request: FontRequest) {
    @JvmField val lock = Any()
    @JvmField var executor: Executor? = null

    fun load(callback: LoadCallback) {
        // Read under lock; an unset executor makes !! throw on the caller's thread.
        val executor = synchronized(lock) { executor!! }
        executor.execute {
            try {
                val result = FontsContractCompat.fetchFonts(context, null, request)
                if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                    throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
                }
                val fonts = result.fonts
                // An empty list is reported as code 1, else the first font's nonzero code is
                // quoted.
                if (fonts.isEmpty() || fonts[0].resultCode != 0) {
                    throw RuntimeException("fetchFonts result is not OK. (" + (if (fonts.isEmpty()) 1 else fonts[0].resultCode) + ")")
                }
            } catch (th: Throwable) {
                // Throwable, not Exception, so errors also reach the callback rather than the
                // executor.
                callback.onFailed(th)
            }
        }
    }
}
