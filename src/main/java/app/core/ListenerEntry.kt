package app.core

import android.os.Handler

/**
 * A listener ([b]) and the handler of the thread that it is called on ([a]).
 */
class ListenerEntry(@JvmField val a: Handler, @JvmField val b: Any)
