/*
 * Wraps a platform MediaController built from the token's platform token. It also holds a lock
 * object and two callback stores: callbacks mapped to their stubs, and callbacks still waiting for
 * a stub.
 */
package compat

import android.content.Context
import android.media.session.MediaController
import session.LegacyController

/** The legacy controller on the platform's controller, with the callbacks that have a stub on the session's binder or wait for one. */
class ControllerImpl(context: Context, @JvmField val token: LegacyToken) {
    @JvmField val platformController = MediaController(context, token.token)
    @JvmField val lock = Any()
    @JvmField val callbackMap = HashMap<LegacyController.Callback, CallbackStub>()
    @JvmField val pendingCallbacks: MutableList<LegacyController.Callback> = ArrayList()
}
