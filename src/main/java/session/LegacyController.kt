/*
 * Holds a controller's context, host and callback; the callback's messages are delivered only
 * after a handler is set.
 */
package session

import android.content.Context
import android.os.Handler
import android.media.session.MediaController
import compat.CallbackStub
import compat.ControllerCompat

/** A media controller of a legacy session, on its host's handler. */
class LegacyController(@JvmField val context: Context, @JvmField val host: Host) {
    @JvmField var controllerCompat: ControllerCompat? = null
    @JvmField val controllerCallback = Callback()

    /** The controller's owner and its handler. */
    class Host(@JvmField val handler: Handler?)

    /** The controller's callback from the session: messages go to its handler. */
    class Callback {
        @JvmField val frameworkCallback = object : MediaController.Callback() {}
        @JvmField var stub: CallbackStub? = null
        private var handler: Handler? = null

        fun setHandler(handler: Handler) {
            this.handler = handler
        }

        fun postToHandler(what: Int, obj: Any?) {
            // Before setHandler this posts nothing, and the message is dropped rather than queued;
            // obtainMessage takes a pooled message carrying what and obj.
            handler?.obtainMessage(what, obj)?.sendToTarget()
        }
    }
}
