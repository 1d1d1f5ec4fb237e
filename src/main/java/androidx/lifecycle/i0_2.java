/*
 * Runs one deferred action, chosen by the kind in a, on the value in b. Kinds 14 and 24 call their
 * listener and return.
 */
package androidx.lifecycle;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import playback.AudioReleaseListener;
import work.WorkerHandlerHolder;

/**
 * A task on one stored value; kind 8 cancels the coroutine job that it holds (when the future that
 * the job completes is cancelled), kind 14 tells the media session service that it could not start
 * in the foreground, kind 24 tells the audio sink's listener that its track is released.
 */
public final class i0_2 implements Runnable {
    public final int a;
    public final Object b;

    public i0_2(int kind, Object value) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public void run() {
        if (a == 14) {
            ((WorkerHandlerHolder) b).onForegroundServiceStartNotAllowedException();
            return;
        }
        if (a == 24) {
            ((AudioReleaseListener) b).onReleased();
            return;
        }
        // Every other kind treats b as a coroutine Job and cancels it without a cause; a null job
        // is skipped.
        Job job = (Job) b;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }
}
