/*
 * Unbinds a service connection without failing when it is not bound.
 */
package binding

import android.content.Context
import android.content.ServiceConnection

object ServiceBinding {
    /**
     * Unbinds the connection, ignoring a connection that is not bound.
     */
    @JvmStatic
    fun unbindSafely(context: Context, connection: ServiceConnection) {
        try {
            // unbindService throws IllegalArgumentException for an unregistered connection, and
            // the catch swallows it.
            context.unbindService(connection)
        } catch (e: IllegalArgumentException) {
        }
    }
}
