/*
 * Holds the remote binder and returns that same object from asBinder.
 */
package z5

import android.os.IBinder
import android.os.IInterface

/**
 * The proxy of Play services' IMessengerCompat binder.
 */
class MessengerCompatProxy(private val remote: IBinder) : IInterface {
    override fun asBinder(): IBinder = remote
}
