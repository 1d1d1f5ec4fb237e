package com.getcapacitor;

import app.core.c1_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.work.impl.WorkDatabase;

import com.getcapacitor.plugin.SystemBars;

import ee.forgr.capacitor_updater.CapacitorUpdaterPlugin;
import ee.forgr.capacitor_updater.d2_2;
import ee.forgr.capacitor_updater.i2_2;
import ee.forgr.capacitor_updater.j1_2;
import ee.forgr.capacitor_updater.j2_2;
import ee.forgr.capacitor_updater.p0_2;
import ee.forgr.capacitor_updater.q1_2;
import ee.forgr.capacitor_updater.r1_2;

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

import k1.m0_2;

import work.a2_2;
import work.b3_2;
import work.e4_2;
import work.f3_2;
import work.g4_2;
import work.h2_2;
import work.s1_2;
import work.w1_2;
import work.y1_2;
import work.z3_2;

import tech.elvedor.mybaby.PrintPlugin;
import tech.elvedor.mybaby.ReviewPlugin;
import tech.elvedor.mybaby.StoryPlayerPlugin;

/**
 * Runnable that performs one of several deferred tasks, selected by {@link #h}.
 */
public final class a_2 implements Runnable {
    public final int h;
    public final Object k;
    public final Object j;
    public final Object i;
    public final Object l;

    /**
     * Stores value in i and extra in l; plugin goes to k and the call to j.
     */
    public a_2(b0_2 plugin, c0_2 pluginCall, String value, Object extra, int kind) {
        this.h = kind;
        this.k = plugin;
        this.j = pluginCall;
        this.i = value;
        this.l = extra;
    }

    @Override
    public final void run() {
        switch (this.h) {
            // Kind 0 reads k as the bridge, l as the handle, i as the method name and j as the
            // call.
            case 0: {
                f_2 bridge = (f_2) this.k;
                e0_2 handle = (e0_2) this.l;
                String methodName = (String) this.i;
                c0_2 pluginCall = (c0_2) this.j;
                try {
                    handle.a(pluginCall, methodName);
                    // A call with f set is stored in bridge.w under its id so a later result can
                    // find it. Errors of type f0_2 or s_2 are only logged; any other exception is
                    // logged and rethrown unchecked, ending the runnable's thread task.
                    if (pluginCall.f) {
                        bridge.w.put(pluginCall.c, pluginCall);
                    }
                } catch (f0_2 | s_2 e) {
                    j8.f_2.q("Unable to execute plugin method", e);
                } catch (Exception e) {
                    j8.f_2.q("Serious error executing plugin", e);
                    throw new RuntimeException(e);
                }
                return;
            }
            case 1:
                SystemBars.e((SystemBars) this.k, (String) this.i, (String) this.l, (c0_2) this.j);
                return;
            case 2:
                CapacitorUpdaterPlugin.a0((CapacitorUpdaterPlugin) this.k, (String) this.i, (c0_2) this.j, (Boolean) this.l);
                return;
            case 3:
                CapacitorUpdaterPlugin.z((CapacitorUpdaterPlugin) this.k, (c0_2) this.j, (String) this.i, (String) this.l);
                return;
            case 4:
                CapacitorUpdaterPlugin.E((CapacitorUpdaterPlugin) this.k, (c0_2) this.j, (String) this.i, (v_2) this.l);
                return;
            case 5: {
                j2_2 channelUi = (j2_2) this.k;
                Dialog loadingDialog = (AlertDialog) this.l;
                // A one-element array is used so the flag can be set after this runnable is
                // created. If it is true, the loading dialog is still dismissed but nothing else
                // happens.
                boolean[] cancelled = (boolean[]) this.i;
                HashMap response = (HashMap) this.j;
                loadingDialog.dismiss();
                if (!cancelled[0]) {
                    Object error = response.get("error");
                    if (error != null) {
                        Object message = response.get("message");
                        // The server's "message" is preferred over the raw "error" value when both
                        // are present.
                        channelUi.g("Failed to load channels: " + (message != null ? message.toString() : error.toString()));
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
                            channelUi.g("No channels available for self-assignment");
                            return;
                        }
                        g_2 context = channelUi.b;
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Select Channel");
                            LinearLayout linearLayout = new LinearLayout(context);
                            linearLayout.setOrientation(1);
                            int padding = channelUi.b(16);
                            linearLayout.setPadding(padding, padding, padding, padding);
                            EditText editText = new EditText(context);
                            editText.setHint("Search channels...");
                            editText.setSingleLine(true);
                            linearLayout.addView(editText);
                            ArrayList channelNames = new ArrayList();
                            for (Object channel : validChannels) {
                                Object name = ((Map) channel).get("name");
                                // Channels without a String "name" stay valid but get no row in
                                // the list.
                                if (name instanceof String) {
                                    channelNames.add((String) name);
                                }
                            }
                            ArrayList visibleNames = new ArrayList();
                            // Only the first five names are shown at first. For example, 12 names
                            // give 5 rows until the search text changes what i2_2 puts into
                            // visibleNames.
                            visibleNames.addAll(channelNames.subList(0, Math.min(5, channelNames.size())));
                            ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, visibleNames);
                            ListView listView = new ListView(context);
                            listView.setAdapter(arrayAdapter);
                            listView.setLayoutParams(new LinearLayout.LayoutParams(-1, channelUi.b(250)));
                            linearLayout.addView(listView);
                            builder.setView(linearLayout);
                            builder.setNegativeButton("Cancel", new q1_2(4, channelUi));
                            AlertDialog dialog = builder.create();
                            dialog.setOnDismissListener(new r1_2(4, channelUi));
                            editText.addTextChangedListener(new i2_2(visibleNames, channelNames, arrayAdapter));
                            listView.setOnItemClickListener(new d2_2(channelUi, visibleNames, dialog, 1));
                            dialog.show();
                        } catch (Exception e) {
                            j1_2 logger = channelUi.f;
                            a8.l_2.s(e, new StringBuilder("Error presenting channel picker: "), logger);
                            // Clears channelUi.e when the picker cannot be shown; the dialog is
                            // never displayed in that case.
                            channelUi.e = false;
                        }
                        return;
                    } else {
                        channelUi.g("No channels available for self-assignment");
                        return;
                    }
                } else {
                    return;
                }
            }
            case 6: {
                j2_2 reloadUi = (j2_2) this.l;
                f_2 bridge = (f_2) this.k;
                p0_2 bundleStore = (p0_2) this.i;
                ee.forgr.capacitor_updater.b_2 bundleInfo = (ee.forgr.capacitor_updater.b_2) this.j;
                j1_2 logger = reloadUi.f;
                try {
                    if (bridge == null) {
                        logger.e("Bridge is null, cannot reload app");
                    } else {
                        // The bundle must be recorded in the store before Q() is read, because Q()
                        // then yields the path to serve. The literal "public" path goes through
                        // bridge.h; every other path goes through bridge.i.
                        bundleStore.G0(bundleInfo.b());
                        String path = bundleStore.Q();
                        if (bundleStore.Q().equals("public")) {
                            bridge.h(path);
                        } else {
                            bridge.i(path);
                        }
                        WebView webView = bridge.k;
                        // Reload happens only after the path has been switched, so the WebView
                        // loads from the new location.
                        if (webView != null) {
                            webView.reload();
                        }
                    }
                } catch (Exception e) {
                    a8.l_2.s(e, new StringBuilder("Error applying bundle before reload: "), logger);
                }
                return;
            }
            case 7: {
                List schedulers = (List) this.k;
                r4.j workId = (r4.j) this.l;
                i4.a_2 configuration = (i4.a_2) this.i;
                WorkDatabase workDatabase = (WorkDatabase) this.j;
                // Every scheduler is given workId.a before j4.h_2.b runs with the full list.
                for (j4.f_2 scheduler : (List<j4.f_2>) schedulers) {
                    scheduler.b(workId.a);
                }
                j4.h_2.b(configuration, workDatabase, schedulers);
                return;
            }
            case 8: {
                s1_2 session = (s1_2) this.k;
                String action = (String) this.i;
                Bundle extras = (Bundle) this.l;
                r3.y controller = (r3.y) this.j;
                // The work is moved onto session.l rather than run on the calling thread.
                session.l.execute(new c5.a_2(session, controller, action, extras));
                return;
            }
            case 9: {
                s1_2 session = (s1_2) this.k;
                u7.p controllerFuture = (r3.a0_2) this.l;
                r3.r1_2 pending = (r3.r1_2) this.i;
                a2_2 controllerInfo = (a2_2) this.j;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // A zero timeout means the controller future must already be complete. If it
                    // is not done, or it failed or was cancelled, session.h.g(controllerInfo) runs
                    // instead.
                    r3.y controller = (r3.y) controllerFuture.get(0L, TimeUnit.MILLISECONDS);
                    if (session.e(controllerInfo)) {
                        pending.h.f(pending.i, false);
                    }
                    controller.g0(pending);
                } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException e) {
                    session.h.g(controllerInfo);
                }
                return;
            }
            case 10: {
                h2_2 session = (h2_2) this.k;
                s.o_2 completer = (s.o_2) this.l;
                y1_2 controllerInfo = (y1_2) this.i;
                c1_2 command = (c1_2) this.j;
                try {
                    // Runtime failures are passed to the completer rather than thrown from run().
                    completer.m(session.d(controllerInfo, command));
                } catch (RuntimeException e) {
                    completer.l(e);
                }
                return;
            }
            case 11: {
                k4.d_2 callback = (k4.d_2) this.k;
                AtomicInteger completed = (AtomicInteger) this.l;
                ArrayList mediaItems = (ArrayList) this.i;
                ArrayList bitmapFutures = (ArrayList) this.j;
                // Each completed bitmap load runs this once. Only the run that brings the count to
                // the number of items builds the queue, so it is built exactly once. A bitmap that
                // failed or was never requested becomes null for that item.
                if (completed.incrementAndGet() == mediaItems.size()) {
                    ArrayList queue = new ArrayList();
                    for (int index = 0; index < bitmapFutures.size(); index++) {
                        u7.a0_2 bitmapFuture = (u7.a0_2) bitmapFutures.get(index);
                        Bitmap bitmap;
                        if (bitmapFuture != null) {
                            try {
                                bitmap = (Bitmap) wa.b_2.i(bitmapFuture);
                            } catch (CancellationException | ExecutionException e) {
                                n1.b_2.c("MediaSessionLegacyStub", "Failed to get bitmap", e);
                                bitmap = null;
                            }
                        } else {
                            bitmap = null;
                        }
                        s3.c0_2 description = r3.t_2.f((m0_2) mediaItems.get(index), bitmap);
                        // index is never -1 inside this loop, so the queue id is always the item's
                        // list position. For example, the third item gets id 2.
                        long queueId = index == -1 ? -1L : index;
                        queue.add(new s3.m0_2(null, description, queueId));
                    }
                    b3_2.C(((b3_2) callback.l).o, queue);
                }
                return;
            }
            case 12: {
                f3_2 stub = (f3_2) this.k;
                y1_2 controllerInfo = (y1_2) this.l;
                AtomicReference resultReference = (AtomicReference) this.i;
                n1.i_2 condition = (n1.i_2) this.j;
                u7.a0_2 future = stub.q.o(controllerInfo);
                r4.e_2 listener = new r4.e_2(14, resultReference, condition);
                // The listener runs on u7.s_2.INSTANCE once the future completes. It receives the
                // result holder and condition, which the waiting side reads.
                future.a(new u7.v_2(0, future, listener), u7.s_2.INSTANCE);
                return;
            }
            case 13: {
                f3_2 stub = (f3_2) this.k;
                s3.p0_2 command = (s3.p0_2) this.l;
                y1_2 controllerInfo = (y1_2) this.i;
                w1_2 remoteInfo = (w1_2) this.j;
                // The command is forwarded only while stub.q.l() is false.
                if (!stub.q.l()) {
                    stub.r.n(command, controllerInfo, remoteInfo.b, remoteInfo.c);
                }
                return;
            }
            case 14: {
                h2_2 session = (h2_2) this.k;
                z3_2 task = (z3_2) this.l;
                y1_2 controllerInfo = (y1_2) this.i;
                List items = (List) this.j;
                // Nothing runs once session.l() is true; otherwise session.x() runs before the
                // task.
                if (!session.l()) {
                    session.x();
                    task.a(session.t, controllerInfo, items);
                }
                return;
            }
            case 15: {
                e4_2 service = (e4_2) this.k;
                h2_2 session = (h2_2) this.l;
                y1_2 controllerInfo = (y1_2) this.i;
                r3.n_2 notification = (r3.n_2) this.j;
                // When session.l() is true the controller is dropped and g4_2.i is called with the
                // notification at once. Otherwise the same handling waits for the session future
                // on service's executor.
                if (session.l()) {
                    service.g.remove(controllerInfo);
                    g4_2.i(notification);
                } else {
                    u7.a0_2 future = session.o(controllerInfo);
                    r4.i_2 listener = new r4.i_2(service, controllerInfo, session, notification);
                    r3.z_2 executor = new r3.z_2(4, service);
                    future.a(new u7.v_2(0, future, listener), executor);
                }
                return;
            }
            case 16: {
                h2_2 session = (h2_2) this.k;
                u7.p resultFuture = (u7.g0_2) this.l;
                n1.j consumer = (n1.j) this.i;
                u7.a0_2 future = (u7.a0_2) this.j;
                // resultFuture always completes: with null when skipped or when the consumer
                // returns, and with the thrown error otherwise.
                if (session.l()) {
                    resultFuture.k(null);
                } else {
                    try {
                        consumer.accept(future);
                        resultFuture.k(null);
                    } catch (Throwable e) {
                        resultFuture.l(e);
                    }
                }
                return;
            }
            case 17:
                PrintPlugin.invokePrintPdf((PrintPlugin) this.k, (c0_2) this.j, (String) this.i, (byte[]) this.l);
                return;
            case 18:
                ReviewPlugin.launchReview((ReviewPlugin) this.k, (AtomicBoolean) this.l, (v4.c_2) this.i, (c0_2) this.j);
                return;
            default:
                StoryPlayerPlugin.applyPrefetch((StoryPlayerPlugin) this.k, (String) this.i, (String) this.l, (String) this.j);
                return;
        }
    }

    /**
     * Unlike the first constructor, second goes to l and extra goes to j.
     */
    public a_2(b0_2 plugin, String first, String second, Object extra, int kind) {
        this.h = kind;
        this.k = plugin;
        this.i = first;
        this.l = second;
        this.j = extra;
    }

    /**
     * Fixes the kind at 2, matching the field order that case reads.
     */
    public a_2(CapacitorUpdaterPlugin plugin, String value, c0_2 pluginCall, Boolean flag) {
        this.h = 2;
        this.k = plugin;
        this.i = value;
        this.j = pluginCall;
        this.l = flag;
    }

    /**
     * Fixes the kind at 6: l holds the UI helper, k the bridge, i the store and j the bundle info.
     */
    public a_2(j2_2 reloadUi, f_2 bridge, p0_2 bundleStore, ee.forgr.capacitor_updater.b_2 bundleInfo) {
        this.h = 6;
        this.l = reloadUi;
        this.k = bridge;
        this.i = bundleStore;
        this.j = bundleInfo;
    }

    /**
     * Generic layout used by kinds whose fields are read as k, l, i, j in that order.
     */
    public a_2(Object owner, Object extra, Object data, Object call, int kind) {
        this.h = kind;
        this.k = owner;
        this.l = extra;
        this.i = data;
        this.j = call;
    }

    /**
     * Fixes the kind at 8: the controller is stored in j and is handed to the work queued on
     * session.l.
     */
    public a_2(s1_2 session, a2_2 controllerInfo, String action, Bundle extras, r3.y controller) {
        this.h = 8;
        this.k = session;
        this.i = action;
        this.l = extras;
        this.j = controller;
    }
}
