/*
 * Pairs a platform session token with an optional binder. extraBinder returns null when none was
 * given, and the binder's one call may throw RemoteException.
 */
package compat

import android.media.session.MediaSession
import android.os.RemoteException

/** A legacy session's token: the platform token, and the binder of the session's extra calls if it has one. */
class LegacyToken(@JvmField val token: MediaSession.Token, private val binder: ExtraBinder?) {
    fun extraBinder(): ExtraBinder? = binder

    /** The session's binder for the calls that the platform session lacks. */
    interface ExtraBinder {
        @Throws(RemoteException::class)
        fun registerCallbackListener(stub: CallbackStub)
    }
}
