package work

import android.os.Handler
import android.os.Looper
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * A MediaSessionService: [j] is its main-thread handler, [c] tells whether it was started in the
 * foreground, and [f] updates a session's notification.
 */
abstract class e3_2 : MediaSessionService() {
    @JvmField
    val j = Handler(Looper.getMainLooper())

    private val foreground = Foreground()

    fun c(): Foreground = foreground

    fun f(session: MediaSession, startInForegroundRequired: Boolean): ListenableFuture<Boolean> {
        onUpdateNotification(session, startInForegroundRequired)
        if (startInForegroundRequired) {
            foreground.s = true
        }
        return Futures.immediateFuture(true)
    }

    class Foreground {
        @JvmField
        var s = false
    }
}
