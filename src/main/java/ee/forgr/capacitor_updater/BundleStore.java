/*
 * Maps the current bundle id to the path it is served from: the built-in id to the web assets
 * folder, any other id to a folder under versionsDir. The statistics queue C is changed only
 * inside synchronized(B), by requeue and removeDelivered, so a batch in flight can be put back or
 * dropped while other threads use the queue. responseError turns a rate-limited response into a
 * fixed error and any other response into an empty one.
 */
package ee.forgr.capacitor_updater;

import ga.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The updater's bundle store: which bundle is current, and the path it is served from ("public",
 * the app's own assets, for the built-in bundle); and its statistics queue: the events waiting to
 * be sent (C, guarded by B), whether a batch is being sent (G) and whether the updater is shutting
 * down (H).
 */
public final class BundleStore {
    private final File versionsDir;
    /**
     * Starts as the built-in id, so getCurrentPath gives "public" until setCurrentBundle runs.
     */
    private String current = "builtin";
    public Logger a = new Logger();
    public final Object B = new Object();
    /**
     * An ArrayList is not thread-safe, so every read or change of it must hold B.
     */
    public final Collection<Object> C = new ArrayList<>();
    public final AtomicBoolean G = new AtomicBoolean();
    public final AtomicBoolean H = new AtomicBoolean();

    public BundleStore(File versionsDir) {
        this.versionsDir = versionsDir;
    }

    /**
     * Records the bundle with the given id as the current one.
     */
    public void setCurrentBundle(String id) {
        current = id;
    }

    public String getCurrentPath() {
        if ("builtin".equals(current)) {
            return "public";
        }
        // For example, id abc gives versionsDir/abc; whether that folder exists is not checked.
        return new File(versionsDir, current).getPath();
    }

    /**
     * The error that the updater reads from a server response before its body: a rate limit
     * (status 429) is one; h is false and i and j empty when there is none.
     */
    public static ResponseError responseError(BundleStore updater, Response response, String body) {
        // Only status 429 is an error; for example, a 500 gives h false with empty i and j.
        if (response.k == 429) {
            return new ResponseError(true, "too_many_requests", "Rate limit exceeded");
        }
        return new ResponseError(false, "", "");
    }

    /**
     * Whether a response carries an error (h), with its error code (i) and message (j).
     */
    public static final class ResponseError {
        public final boolean h;
        public final String i;
        public final String j;

        ResponseError(boolean hasError, String error, String message) {
            this.h = hasError;
            this.i = error;
            this.j = message;
        }
    }

    /**
     * Saves the waiting events; the stand-in keeps them in memory only, so there is nothing to write.
     */
    public void n0() {
    }

    /**
     * Keeps the events of a batch that was not delivered waiting, for a later try.
     */
    public static void requeue(BundleStore updater, ArrayList<?> batch) {
        // A null batch changes nothing, here and in removeDelivered.
        if (batch == null) {
            return;
        }
        synchronized (updater.B) {
            for (Object event : batch) {
                // Skipping events that are already waiting keeps a requeued event from being
                // queued twice; for example, C [e1] and batch [e1, e2] leave [e1, e2].
                if (!updater.C.contains(event)) {
                    updater.C.add(event);
                }
            }
        }
    }

    /**
     * Drops the events of a delivered batch from the waiting ones.
     */
    public static void removeDelivered(BundleStore updater, ArrayList<?> batch) {
        if (batch == null) {
            return;
        }
        synchronized (updater.B) {
            // removeAll drops every waiting event that equals one in the batch.
            updater.C.removeAll(batch);
        }
    }
}
