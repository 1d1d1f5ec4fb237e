/*
 * Packs four jobs into one Runnable whose kind picks how run() casts and uses target, argument,
 * position and callback. Kind 0 runs a guarded sync step for a route and then either delivers it
 * or, when offline or on SyncException, reschedules it one position later. Kind 1 applies a
 * session update to a notification controller, kind 2 completes pending results for a controller
 * found by binder, and any other kind dispatches a ControllerTask to that controller. The two
 * typed constructors fix kind at 1 and 3, while the general one takes any kind.
 */
package app.scheduler;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.lifecycle.i0_2;

import app.combined.Coordinator;
import app.core.BridgeHolder;
import app.push.PushNotificationHelper;

import collection.LookupMap;

import java.util.Objects;

import persistence.EventStore;
import persistence.SqlEventStore;

import sync.SyncException;
import sync.SyncGuard;

import transport.Route;

import work.CommandResult;
import work.ConnectionRecord;
import work.ControllerHandle;
import work.ControllerTask;
import work.NotificationController;
import work.PendingResults;
import work.Session;
import work.SessionStub;
import work.WorkerHandlerHolder;

public final class DispatchTask implements Runnable {
    // Selects which of the merged tasks run() performs.
    public final int kind;
    /**
     * What target, argument, position and callback hold depends on kind, and run() casts them
     * unchecked, so a mismatched combination throws ClassCastException.
     */
    public final Object target;
    public final Object argument;
    /**
     * In kind 0 this is the position passed to deliver() and advanced by one when rescheduling; in
     * kind 1 it is compared with updateCount; otherwise it is handed on to complete() or
     * dispatchTo().
     */
    public final int position;
    public final Object callback;

    public DispatchTask(Object target, Object argument, int position, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.position = position;
        this.callback = callback;
    }

    public DispatchTask(NotificationController host, int position, Session argument, PushNotificationHelper callback) {
        this.kind = 1;
        this.target = host;
        this.position = position;
        this.argument = argument;
        this.callback = callback;
    }

    public DispatchTask(SessionStub host, IBinder argument, ControllerTask callback, int position) {
        this.kind = 3;
        this.target = host;
        this.argument = argument;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SyncHost host = (SyncHost) this.target;
                Route data = (Route) this.argument;
                final int position = this.position;
                Runnable callback = (Runnable) this.callback;
                final SyncGuard store = host.guard;

                try {
                    EventStore eventStore = host.eventStore;
                    Objects.requireNonNull(eventStore);
                    // The BridgeHolder step runs under the guard before connectivity is checked,
                    // so it happens whether or not the route is then delivered.
                    BridgeHolder action = new BridgeHolder(18, eventStore);
                    ((SqlEventStore) store).runGuarded(action);

                    ConnectivityManager connectivityManager = (ConnectivityManager) host.context.getSystemService("connectivity");
                    boolean isConnected = true;
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // No active network counts as offline, the same as a network that is not
                    // connected.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        isConnected = false;
                    }

                    if (isConnected) {
                        host.deliver(data, position);
                    } else {
                        // Offline, the route is not delivered now; this ResultCallback's execute()
                        // reschedules it at position + 1 from inside the guard.
                        ResultCallback consumer = new ResultCallback(host, data, position, 0);
                        ((SqlEventStore) store).runGuarded(consumer);
                    }
                } catch (SyncException e) {
                    // A SyncException from anywhere in the try block also reschedules at the next
                    // position, but outside the guard.
                    host.scheduler.schedule(data, position + 1, false);
                } finally {
                    // The completion callback runs on every exit, including exceptions other than
                    // SyncException, which still propagate afterwards.
                    callback.run();
                }
                return;
            case 1:
                NotificationController controller = (NotificationController) this.target;
                Session update = (Session) this.argument;
                PushNotificationHelper notification = (PushNotificationHelper) this.callback;
                // Only the update whose position matches the controller's current updateCount is
                // applied; any other queued update is dropped without effect.
                if (this.position == controller.updateCount) {
                    boolean isRunningOnSystemAudioHandler = controller.isRunning(false);

                    try {
                        controller.applyUpdate(update, notification, isRunningOnSystemAudioHandler);
                    } catch (IllegalStateException e) {
                        // Below API 31, or for any other IllegalStateException, the error is
                        // rethrown; otherwise work is posted to the service holder's handler
                        // instead.
                        if (Build.VERSION.SDK_INT < 31 || !compat.Bridge.isStartNotAllowed(e)) {
                            throw e;
                        }
                        WorkerHandlerHolder workerThreadHandler = controller.serviceHolder;
                        Handler handler = workerThreadHandler.handler;
                        i0_2 handlerRunnable = new i0_2(14, workerThreadHandler);
                        handler.post(handlerRunnable);
                    }
                }
                return;
            case 2:
                SessionStub stub = (SessionStub) this.target;
                IBinder iBinder = (IBinder) this.argument;
                CommandResult sessionInfo = (CommandResult) this.callback;
                Coordinator session = stub.coordinator;
                // prepare() runs before the controller lookup; a binder with no controller, no
                // record or no pending results leaves nothing to complete.
                session.prepare();
                ControllerHandle controllerHandle = session.findController(iBinder);
                ConnectionRecord record = controllerHandle != null
                        ? (ConnectionRecord) ((LookupMap) session.records).get(controllerHandle) : null;
                if (record != null) {
                    PendingResults sessionPositionInfo = record.pending;
                    if (sessionPositionInfo != null) {
                        sessionPositionInfo.complete(this.position, sessionInfo);
                    }
                }
                return;
            default:
                SessionStub sessionStub = (SessionStub) this.target;
                IBinder iBinder2 = (IBinder) this.argument;
                ControllerTask task = (ControllerTask) this.callback;
                ControllerHandle currentConnectedKey = sessionStub.coordinator.findController(iBinder2);

                // A binder with no connected controller drops the task without running it.
                if (currentConnectedKey != null) {
                    task.dispatchTo(currentConnectedKey, this.position);
                }
                return;
        }
    }
}
