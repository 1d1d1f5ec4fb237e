package app.core

import android.os.Handler

/**
 * A listener and the handler of the thread that it is called on.
 */
class ListenerEntry(@JvmField val handler: Handler, @JvmField val listener: Any)
