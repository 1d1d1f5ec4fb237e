/*
 * Packs one unit of deferred work into a Runnable: up to four arguments sit in the untyped final
 * fields k, j, i and l, and run casts them back according to kind. Each constructor routes its
 * parameters into the fields in its own order, so a call site must pair a constructor with a kind
 * whose case reads the same slots. Kind 0 runs a plugin method for Bridge. Kinds 5 and 6 finish
 * the updater's channel picker and its bundle reload, and kind 7 reschedules work. Kinds 8 to 16
 * continue media session steps, and the rest forward to plugin static helpers.
 */
package com.getcapacitor;

import app.combined.TaggedHolder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Log;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.legacy.MediaDescriptionCompat;
import androidx.media3.session.legacy.MediaSessionCompat;
import androidx.media3.session.legacy.MediaSessionManager;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.android.billingclient.api.BillingClient;

import com.getcapacitor.plugin.SystemBars;

import ee.forgr.capacitor_updater.BundleInfo;
import ee.forgr.capacitor_updater.BundleStore;
import ee.forgr.capacitor_updater.CapacitorUpdaterPlugin;
import ee.forgr.capacitor_updater.ChannelCancelListener;
import ee.forgr.capacitor_updater.ChannelClickListener;
import ee.forgr.capacitor_updater.ChannelDismissListener;
import ee.forgr.capacitor_updater.ChannelSearchWatcher;
import ee.forgr.capacitor_updater.Logger;
import ee.forgr.capacitor_updater.UpdaterUi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import work.ConnectionHelpers;
import work.MediaItemPlayerTask;
import work.MediaNotificationManager;
import work.MediaSessionImpl;
import work.MediaSessionLegacyStub;
import work.MediaSessionServiceLegacyStub;
import work.MediaSessionServiceStub;

import session.PlayerWrapper;

import tasks.TaskRunnable;

import tech.elvedor.mybaby.PrintPlugin;
import tech.elvedor.mybaby.ReviewPlugin;
import tech.elvedor.mybaby.StoryPlayerPlugin;

/**
 * Runnable that performs one of several deferred tasks, selected by {@link #kind}.
 */
public final class DeferredTask implements Runnable {
    /**
     * Chooses the case in run. Values 0 to 18 each have their own branch, and any other value,
     * negative ones included, runs the StoryPlayerPlugin default.
     */
    public final int kind;
    /**
     * Read first by most cases: the plugin, bridge, session, stub, scheduler list or UI helper
     * whose work is done.
     */
    public final Object k;
    /**
     * Usually the PluginCall; in other kinds a second payload such as the response map, bundle
     * info, database, controller, command or list of futures.
     */
    public final Object j;
    /**
     * Usually a String argument or method name; elsewhere the cancel flag array, bundle store,
     * configuration, listener, controller info or item list.
     */
    public final Object i;
    /**
     * The extra payload, depending on kind: a handle, dialog, work id, extras, future, completer,
     * counter, UI helper or String.
     */
    public final Object l;

    /**
     * Stores value in i and extra in l; plugin goes to k and the call to j.
     */
    public DeferredTask(Plugin plugin, PluginCall pluginCall, String value, Object extra, int kind) {
        // Java picks this overload over the Object-typed one whenever the static types are Plugin,
        // PluginCall and String, since it is more specific. Through the Object-typed one the call
        // would land in l instead of j.
        this.kind = kind;
        this.k = plugin;
        this.j = pluginCall;
        this.i = value;
        this.l = extra;
    }

    @Override
    public final void run() {
        // Each case casts the slots back to what its call site stored, so a kind built with the
        // wrong constructor fails with ClassCastException at the first cast that does not match.
        switch (this.kind) {
            // Kind 0 reads k as the bridge, l as the handle, i as the method name and j as the
            // call.
            case 0: {
                // Bridge.callPluginMethod builds this kind and posts it to the plugin thread, so
                // this whole case runs off the UI thread.
                Bridge bridge = (Bridge) this.k;
                PluginHandle handle = (PluginHandle) this.l;
                String methodName = (String) this.i;
                PluginCall pluginCall = (PluginCall) this.j;
                try {
                    // The call is saved only after invoke returns, so it cannot be found through
                    // Bridge.getSavedCall while the method is still running.
                    handle.invoke(methodName, pluginCall);
                    // A kept-alive call is saved in the bridge under its id so a later result can
                    // find it. Errors of type PluginLoadException or InvalidPluginMethodException
                    // are only logged; any other exception is logged and rethrown unchecked,
                    // ending the runnable's thread task.
                    if (pluginCall.isKeepAlive()) {
                        bridge.saveCall(pluginCall);
                    }
                } catch (PluginLoadException | InvalidPluginMethodException e) {
                    j8.CapacitorLogger.error("Unable to execute plugin method", e);
                } catch (Exception e) {
                    j8.CapacitorLogger.error("Serious error executing plugin", e);
                    // The caught exception stays as the cause of the RuntimeException that leaves
                    // run.
                    throw new RuntimeException(e);
                }
                return;
            }
            // Kinds 1 to 4 do no work themselves: they unpack the slots and hand them, plugin
            // first, to a static helper of that plugin's class.
            case 1:
                SystemBars.e((SystemBars) this.k, (String) this.i, (String) this.l, (PluginCall) this.j);
                return;
            case 2:
                // The kind-2 constructor puts the Boolean flag in l, as this cast needs.
                CapacitorUpdaterPlugin.a0((CapacitorUpdaterPlugin) this.k, (String) this.i, (PluginCall) this.j, (Boolean) this.l);
                return;
            case 3:
                // Both Strings are passed after the call, i before l.
                CapacitorUpdaterPlugin.z((CapacitorUpdaterPlugin) this.k, (PluginCall) this.j, (String) this.i, (String) this.l);
                return;
            case 4:
                CapacitorUpdaterPlugin.E((CapacitorUpdaterPlugin) this.k, (PluginCall) this.j, (String) this.i, (JSObject) this.l);
                return;
            case 5: {
                // UpdaterUi is not a Plugin, so this kind comes through the Object-typed
                // constructor: UI helper in k, dialog in l, flag array in i, response map in j.
                UpdaterUi channelUi = (UpdaterUi) this.k;
                Dialog loadingDialog = (AlertDialog) this.l;
                // A one-element array is used so the flag can be set after this runnable is
                // created. If it is true, the loading dialog is still dismissed but nothing else
                // happens.
                boolean[] cancelled = (boolean[]) this.i;
                HashMap response = (HashMap) this.j;
                // Runs before any check, so the loading dialog closes on the error, empty, picker
                // and cancelled paths alike.
                loadingDialog.dismiss();
                // The flag is read only now, after the dismissal, so a cancel recorded up to this
                // moment is honoured.
                if (!cancelled[0]) {
                    // An error entry ends the task after its message, and channels are not looked
                    // at even when the response also has them.
                    Object error = response.get("error");
                    if (error != null) {
                        Object message = response.get("message");
                        // The server's "message" is preferred over the raw "error" value when both
                        // are present.
                        channelUi.showMessage("Failed to load channels: " + (message != null ? message.toString() : error.toString()));
                        return;
                    }
                    Object channels = response.get("channels");
                    if (channels instanceof List) {
                        List channelList = (List) channels;
                        ArrayList validChannels = new ArrayList();
                        // Only map entries are kept, only their String keys are copied, and maps
                        // left empty are dropped. A non-List "channels" value gets the same "No
                        // channels" message as an empty result.
                        for (Object item : channelList) {
                            if (item instanceof Map) {
                                Map channel = (Map) item;
                                // For example, an entry with the keys "name" and 7 keeps only
                                // "name" and its value.
                                HashMap stringKeyed = new HashMap();
                                for (Map.Entry entry : (Set<Map.Entry>) channel.entrySet()) {
                                    Object key = entry.getKey();
                                    if (key instanceof String) {
                                        stringKeyed.put((String) key, entry.getValue());
                                    }
                                }
                                if (!stringKeyed.isEmpty()) {
                                    validChannels.add(stringKeyed);
                                }
                            }
                        }
                        if (validChannels.isEmpty()) {
                            channelUi.showMessage("No channels available for self-assignment");
                            return;
                        }
                        // The dialog is built on the activity that the UI helper holds, and any
                        // failure from here through show() lands in the catch below.
                        BridgeActivity context = channelUi.activity;
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Select Channel");
                            LinearLayout linearLayout = new LinearLayout(context);
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            int padding = channelUi.dpToPx(16);
                            linearLayout.setPadding(padding, padding, padding, padding);
                            EditText editText = new EditText(context);
                            editText.setHint("Search channels...");
                            editText.setSingleLine(true);
                            linearLayout.addView(editText);
                            // channelNames stays the full list and visibleNames the shown subset.
                            // Both, with the adapter, go to the search watcher.
                            ArrayList channelNames = new ArrayList();
                            for (Object channel : validChannels) {
                                Object name = ((Map) channel).get("name");
                                // Channels without a String "name" stay valid but get no row in
                                // the list.
                                if (name instanceof String) {
                                    // For example, three valid channels of which one has no name
                                    // give two rows.
                                    channelNames.add((String) name);
                                }
                            }
                            ArrayList visibleNames = new ArrayList();
                            // Only the first five names are shown at first. For example, 12 names
                            // give 5 rows until the search text changes what ChannelSearchWatcher puts into
                            // visibleNames.
                            visibleNames.addAll(channelNames.subList(0, Math.min(5, channelNames.size())));
                            // The adapter uses visibleNames as its backing list, so changes to
                            // that list appear once the adapter is notified.
                            ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, visibleNames);
                            ListView listView = new ListView(context);
                            listView.setAdapter(arrayAdapter);
                            // A fixed height of 250 dp keeps the dialog the same size however many
                            // names match.
                            listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, channelUi.dpToPx(250)));
                            linearLayout.addView(listView);
                            builder.setView(linearLayout);
                            builder.setNegativeButton("Cancel", new ChannelCancelListener(4, channelUi));
                            AlertDialog dialog = builder.create();
                            // Set on the created dialog, so it fires on every dismissal: Cancel,
                            // an item click or the back key.
                            dialog.setOnDismissListener(new ChannelDismissListener(4, channelUi));
                            editText.addTextChangedListener(new ChannelSearchWatcher(visibleNames, channelNames, arrayAdapter));
                            // The click listener gets visibleNames, so a row position indexes the
                            // filtered names, not channelNames.
                            listView.setOnItemClickListener(new ChannelClickListener(channelUi, visibleNames, dialog, 1));
                            dialog.show();
                        } catch (Exception e) {
                            Logger logger = channelUi.logger;
                            a8.UpdaterLogHelper.logError(e, new StringBuilder("Error presenting channel picker: "), logger);
                            // Clears channelUi.pickerShown when the picker cannot be shown; the dialog is
                            // never displayed in that case.
                            channelUi.pickerShown = false;
                        }
                        return;
                    } else {
                        channelUi.showMessage("No channels available for self-assignment");
                        return;
                    }
                } else {
                    return;
                }
            }
            case 6: {
                UpdaterUi reloadUi = (UpdaterUi) this.l;
                // The bridge is read from k and the UI helper from l, the reverse of kind 5,
                // because that is how the kind-6 constructor stores them.
                Bridge bridge = (Bridge) this.k;
                BundleStore bundleStore = (BundleStore) this.i;
                BundleInfo bundleInfo = (BundleInfo) this.j;
                Logger logger = reloadUi.logger;
                try {
                    if (bridge == null) {
                        // A null bridge ends the task after logging, and the bundle is then never
                        // recorded as current.
                        logger.e("Bridge is null, cannot reload app");
                    } else {
                        // The bundle must be recorded in the store before getCurrentPath() is read,
                        // because getCurrentPath() then yields the path to serve. The literal "public"
                        // path goes through setServerAssetPath; every other path goes through
                        // setServerBasePath.
                        bundleStore.setCurrentBundle(bundleInfo.getId());
                        String path = bundleStore.getCurrentPath();
                        if (bundleStore.getCurrentPath().equals("public")) {
                            bridge.setServerAssetPath(path);
                        } else {
                            bridge.setServerBasePath(path);
                        }
                        WebView webView = bridge.getWebView();
                        // Reload happens only after the path has been switched, so the WebView
                        // loads from the new location.
                        if (webView != null) {
                            webView.reload();
                        }
                    }
                } catch (Exception e) {
                    // A failure at any step, setCurrentBundle included, is logged and skips the
                    // steps after it, so the WebView may keep its old content.
                    a8.UpdaterLogHelper.logError(e, new StringBuilder("Error applying bundle before reload: "), logger);
                }
                return;
            }
            case 7: {
                List schedulers = (List) this.k;
                // Object-typed constructor order: scheduler list in k, work id in l, configuration
                // in i, database in j.
                WorkGenerationalId workId = (WorkGenerationalId) this.l;
                Configuration configuration = (Configuration) this.i;
                WorkDatabase workDatabase = (WorkDatabase) this.j;
                // Every scheduler cancels the work id before Schedulers.schedule runs with the full
                // list.
                for (Scheduler scheduler : (List<Scheduler>) schedulers) {
                    scheduler.cancel(workId.getWorkSpecId());
                }
                // schedule gets the same list that just dropped the id, with the configuration and
                // database from the slots.
                Schedulers.schedule(configuration, workDatabase, schedulers);
                return;
            }
            case 8: {
                // The kind-8 constructor stores the session in k, the action in i, the extras in l
                // and the controller in j.
                MediaNotificationManager session = (MediaNotificationManager) this.k;
                String action = (String) this.i;
                Bundle extras = (Bundle) this.l;
                MediaController controller = (MediaController) this.j;
                // The work is moved onto session.l rather than run on the calling thread.
                session.l.execute(new TaskRunnable(session, new PlayerWrapper(controller), action, extras));
                return;
            }
            case 9: {
                MediaNotificationManager session = (MediaNotificationManager) this.k;
                ListenableFuture controllerFuture = (ListenableFuture) this.l;
                r3.MediaControllerListener pending = (r3.MediaControllerListener) this.i;
                MediaSession controllerInfo = (MediaSession) this.j;
                try {
                    // A zero timeout means the controller future must already be complete. If it
                    // is not done, or it failed or was cancelled, the session is removed from the
                    // service instead.
                    MediaController controller = (MediaController) controllerFuture.get(0L, TimeUnit.MILLISECONDS);
                    if (session.e(controllerInfo)) {
                        pending.h.onUpdateNotification(pending.i, false);
                    }
                    controller.addListener(pending);
                } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException e) {
                    // On any of these failures addListener is never reached, so the controller
                    // gets no listener.
                    session.h.removeSession(controllerInfo);
                }
                return;
            }
            case 10: {
                MediaSessionImpl session = (MediaSessionImpl) this.k;
                // Object-typed order: session in k, completer in l, controller info in i, command
                // in j.
                SettableFuture completer = (SettableFuture) this.l;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.i;
                SessionCommand command = (SessionCommand) this.j;
                try {
                    // Runtime failures are passed to the completer rather than thrown from run().
                    completer.set(session.d(controllerInfo, command));
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            case 11: {
                k4.ControllerLegacyCbForBroadcast callback = (k4.ControllerLegacyCbForBroadcast) this.k;
                AtomicInteger completed = (AtomicInteger) this.l;
                // All runs share the same counter and lists, so completed counts runs, not items.
                ArrayList mediaItems = (ArrayList) this.i;
                ArrayList bitmapFutures = (ArrayList) this.j;
                // Each completed bitmap load runs this once. Only the run that brings the count to
                // the number of items builds the queue, so it is built exactly once. A bitmap that
                // failed or was never requested becomes null for that item.
                if (completed.incrementAndGet() == mediaItems.size()) {
                    // For example, with three items the runs that see 1 and 2 return at once, and
                    // the run that sees 3 builds all three entries.
                    ArrayList queue = new ArrayList();
                    for (int index = 0; index < bitmapFutures.size(); index++) {
                        // The index pairs each bitmap future with the media item at the same
                        // position.
                        ListenableFuture bitmapFuture = (ListenableFuture) bitmapFutures.get(index);
                        Bitmap bitmap;
                        if (bitmapFuture != null) {
                            try {
                                bitmap = (Bitmap) Futures.getDone(bitmapFuture);
                            } catch (CancellationException | ExecutionException e) {
                                Log.d("MediaSessionLegacyStub", "Failed to get bitmap", e);
                                bitmap = null;
                            }
                        } else {
                            bitmap = null;
                        }
                        MediaDescriptionCompat description = r3.LegacyConversions.convertToMediaDescriptionCompat((MediaItem) mediaItems.get(index), bitmap);
                        // The queue id is the item's list position. For example, the third item gets id 2.
                        queue.add(new MediaSessionCompat.QueueItem(description, index));
                    }
                    MediaSessionLegacyStub.setQueue(((MediaSessionLegacyStub) callback.l).o, queue);
                }
                return;
            }
            case 12: {
                MediaSessionServiceLegacyStub stub = (MediaSessionServiceLegacyStub) this.k;
                // Object-typed order: stub in k, controller in l, result reference in i, condition
                // in j.
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.l;
                AtomicReference resultReference = (AtomicReference) this.i;
                ConditionVariable condition = (ConditionVariable) this.j;
                ListenableFuture future = stub.q.o(controllerInfo);
                // TaggedHolder of kind 14 bundles resultReference and condition as the future's
                // callback.
                TaggedHolder listener = new TaggedHolder(14, resultReference, condition);
                // The listener runs on the direct executor once the future completes. It receives
                // the result holder and condition, which the waiting side reads.
                Futures.addCallback(future, listener, MoreExecutors.directExecutor());
                // run returns at once; the result reaches resultReference only when the future
                // completes, through the listener.
                return;
            }
            case 13: {
                MediaSessionServiceLegacyStub stub = (MediaSessionServiceLegacyStub) this.k;
                MediaSessionManager.RemoteUserInfo command = (MediaSessionManager.RemoteUserInfo) this.l;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.i;
                MediaSession.ConnectionResult remoteInfo = (MediaSession.ConnectionResult) this.j;
                // The command is forwarded only while stub.q.l() is false.
                if (!stub.q.l()) {
                    // The session and player commands both come from the connection result held in
                    // j.
                    stub.r.n(command, controllerInfo, remoteInfo.availableSessionCommands, remoteInfo.availablePlayerCommands);
                }
                return;
            }
            case 14: {
                MediaSessionImpl session = (MediaSessionImpl) this.k;
                // Object-typed order: session in k, task in l, controller info in i, items in j.
                MediaItemPlayerTask task = (MediaItemPlayerTask) this.l;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.i;
                List items = (List) this.j;
                // Nothing runs once session.l() is true; otherwise session.x() runs before the
                // task.
                if (!session.l()) {
                    session.x();
                    // The task receives session.t, the controller and the item list unchanged, and
                    // nothing is returned to the caller.
                    task.a(session.t, controllerInfo, items);
                }
                return;
            }
            case 15: {
                MediaSessionServiceStub service = (MediaSessionServiceStub) this.k;
                MediaSessionImpl session = (MediaSessionImpl) this.l;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.i;
                r3.PendingControllerCallback notification = (r3.PendingControllerCallback) this.j;
                // When session.l() is true the controller is dropped and
                // ConnectionHelpers.notifyDisconnected is called with the notification at once. Otherwise the same handling waits for the session future
                // on service's executor.
                if (session.l()) {
                    service.g.remove(controllerInfo);
                    ConnectionHelpers.notifyDisconnected(notification);
                } else {
                    ListenableFuture future = session.o(controllerInfo);
                    // The listener holds the service, controller, session and notification, so it
                    // can finish the connection once the future settles.
                    r4.PendingConnectionCallback listener = new r4.PendingConnectionCallback(service, controllerInfo, session, notification);
                    r3.SessionExecutor executor = new r3.SessionExecutor(4, service);
                    Futures.addCallback(future, listener, executor);
                }
                return;
            }
            case 16: {
                MediaSessionImpl session = (MediaSessionImpl) this.k;
                // Object-typed order: session in k, result future in l, consumer in i, watched
                // future in j.
                SettableFuture resultFuture = (SettableFuture) this.l;
                Consumer consumer = (Consumer) this.i;
                ListenableFuture future = (ListenableFuture) this.j;
                // resultFuture always completes: with null when skipped or when the consumer
                // returns, and with the thrown error otherwise.
                if (session.l()) {
                    resultFuture.set(null);
                } else {
                    try {
                        // consumer receives the future itself, not its value, so reading or
                        // waiting on it is left to the consumer.
                        consumer.accept(future);
                        resultFuture.set(null);
                    } catch (Throwable e) {
                        // Catching Throwable sends Errors to resultFuture as well, so run itself
                        // does not throw from this case.
                        resultFuture.setException(e);
                    }
                }
                return;
            }
            case 17:
                // Kind 17 hands the call, the String in i and the byte array in l to PrintPlugin's
                // static helper.
                PrintPlugin.invokePrintPdf((PrintPlugin) this.k, (PluginCall) this.j, (String) this.i, (byte[]) this.l);
                return;
            case 18:
                // Kind 18 passes the AtomicBoolean from l and the BillingClient from i, with the
                // call.
                ReviewPlugin.fallBackToSimCountry((ReviewPlugin) this.k, (AtomicBoolean) this.l, (BillingClient) this.i, (PluginCall) this.j);
                return;
            default:
                // Any unmatched kind lands here and passes the three Strings from i, l and j, in
                // that order.
                StoryPlayerPlugin.applyPrefetch((StoryPlayerPlugin) this.k, (String) this.i, (String) this.l, (String) this.j);
                return;
        }
    }

    /**
     * Unlike the first constructor, second goes to l and extra goes to j.
     */
    public DeferredTask(Plugin plugin, String first, String second, Object extra, int kind) {
        // Picked when the second and third arguments are both typed String. A call passed as extra
        // lands in j, just as in the first constructor.
        this.kind = kind;
        this.k = plugin;
        this.i = first;
        this.l = second;
        this.j = extra;
    }

    /**
     * Fixes the kind at 2, matching the field order that case reads.
     */
    public DeferredTask(CapacitorUpdaterPlugin plugin, String value, PluginCall pluginCall, Boolean flag) {
        this.kind = 2;
        this.k = plugin;
        this.i = value;
        this.j = pluginCall;
        this.l = flag;
    }

    /**
     * Fixes the kind at 6: l holds the UI helper, k the bridge, i the store and j the bundle info.
     */
    public DeferredTask(UpdaterUi reloadUi, Bridge bridge, BundleStore bundleStore, BundleInfo bundleInfo) {
        this.kind = 6;
        this.l = reloadUi;
        this.k = bridge;
        this.i = bundleStore;
        this.j = bundleInfo;
    }

    /**
     * Generic layout used by kinds whose fields are read as k, l, i, j in that order.
     */
    public DeferredTask(Object owner, Object extra, Object data, Object call, int kind) {
        // Bridge builds kind 0 through this overload, so the bridge, handle, method name and call
        // land in k, l, i and j.
        this.kind = kind;
        this.k = owner;
        this.l = extra;
        this.i = data;
        this.j = call;
    }

    /**
     * Fixes the kind at 8: the controller is stored in j and is handed to the work queued on
     * session.l.
     */
    public DeferredTask(MediaNotificationManager session, MediaSession controllerInfo, String action, Bundle extras, MediaController controller) {
        this.kind = 8;
        this.k = session;
        this.i = action;
        this.l = extras;
        this.j = controller;
    }
}
