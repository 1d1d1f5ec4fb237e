package compat

import android.media.session.MediaSession

/** The legacy session's implementation on the platform's session. */
class SessionCompatImpl(@JvmField val platformSession: MediaSession)
