/*
 * Static, process-wide fields: a lock object, a pending counter that starts at zero, and a
 * nullable executor.
 */
package audio;

import java.util.concurrent.ExecutorService;

/**
 * The shared state of audio track releases: the executor that runs them, and how many are pending.
 */
public final class AudioTrackReleaser {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
