/*
 * Tracks a session's connected controllers and their records in two lookup tables keyed by binder.
 */
package app.combined;

import android.os.IBinder;

import collection.LookupMap;

import work.ControllerHandle;

/**
 * ConnectedControllersManager: the controllers connected to a session, by binder, and their
 * records.
 */
public final class Coordinator {
    public final LookupMap controllers = new LookupMap();
    public final LookupMap records = new LookupMap();

    /** Nothing to prepare: controllers and records are kept as they connect. */
    public void prepare() {
    }

    public ControllerHandle findController(IBinder binder) {
        // Casts whatever the table maps to the binder, so only ControllerHandle values may be
        // stored in controllers.
        return (ControllerHandle) controllers.get(binder);
    }
}
