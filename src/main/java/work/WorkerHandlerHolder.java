package work;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.session.MediaSessionService;

/**
 * A MediaSessionService with the handler of its main thread, told when the system does not let it
 * start in the foreground.
 */
public abstract class WorkerHandlerHolder extends MediaSessionService {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void onForegroundServiceStartNotAllowedException() {
    }
}
