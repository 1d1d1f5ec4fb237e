/*
 * A media3 session service that keeps a Handler on the main looper, with j pointing at that same
 * object. f forwards a notification update to onUpdateNotification, sets the Foreground flag when
 * a foreground start was required, and returns an already finished future holding true, so a
 * caller waiting on it never blocks. c always returns the one Foreground object, so callers see
 * the flag that f sets; nothing here clears it.
 */
package work;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A MediaSessionService with the handler of its main thread (also j), told when the system does not
 * let it start in the foreground; c tells whether it was started in the foreground, and f updates a
 * session's notification.
 */
public abstract class WorkerHandlerHolder extends MediaSessionService {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler j = handler;
    private final Foreground foreground = new Foreground();

    public void onForegroundServiceStartNotAllowedException() {
    }

    public Foreground c() {
        return foreground;
    }

    public ListenableFuture<Boolean> f(MediaSession session, boolean startInForegroundRequired) {
        onUpdateNotification(session, startInForegroundRequired);
        if (startInForegroundRequired) {
            foreground.s = true;
        }
        return Futures.immediateFuture(true);
    }

    public static final class Foreground {
        public boolean s;
    }
}
