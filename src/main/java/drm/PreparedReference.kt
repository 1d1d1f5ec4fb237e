/*
 * Manager hands out DRM sessions for track formats and holds a prepare count, the playback looper
 * and the preacquired references; each PreparedReference keeps its session until it is released.
 * Manager opens no real DRM session: a clear format gets none, and a protected one gets a session
 * that has already failed.
 */
package drm

import android.os.Looper
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.ErrorStateDrmSession
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.common.PlaybackException
import core.TrackFormat

/** A DRM session acquired ahead of playback for a format, until released. */
class PreparedReference(@JvmField val manager: Manager, @JvmField val dispatcher: Any?) {
    @JvmField var released = false
    @JvmField var session: DrmSession? = null

    /** The DRM session manager, with its prepare count, playback looper and preacquired references. */
    class Manager {
        @JvmField var prepareCount = 0
        @JvmField var playbackLooper: Looper? = null
        @JvmField val references: MutableSet<PreparedReference> = HashSet()

        /** No session for a clear format; no DRM scheme is supported for any other. */
        fun acquire(looper: Looper, dispatcher: Any?, format: TrackFormat, shouldReleasePreacquired: Boolean): DrmSession? {
            // Null drmInitData marks clear content, which needs no session.
            if (format.drmInitData == null) {
                return null
            }
            // The player reads this session's error and reports ERROR_CODE_DRM_SCHEME_UNSUPPORTED.
            return ErrorStateDrmSession(DrmSession.DrmSessionException(
                UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME),
                PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED))
        }
    }
}
