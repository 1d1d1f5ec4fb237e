/*
 * SupervisorJob keeps one failed child from cancelling the scope or its siblings; errorHandler
 * logs failures as warnings.
 */
package singletons

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The shared scope of fire-and-forget work, and the handler of its failures.
 */
object Singletons {
    @JvmField
    val errorHandler: (Throwable) -> Unit = { Log.w("Singletons", "Background work failed", it) }

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())
}
