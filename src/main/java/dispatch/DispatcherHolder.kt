/*
 * current() returns Kotlin's shared Dispatchers.IO pool, meant for blocking work, on every call.
 */
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that background work runs on.
 */
object DispatcherHolder {
    @JvmStatic
    fun current(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
