/*
 * Gathers many unrelated callbacks in one class. It implements about a dozen listener and function
 * interfaces, and each implementation reads the three stored slots under the casts its interface
 * needs. Only apply_2, attachCompleter and apply switch on the kind; the other methods ignore it.
 * In apply_2, kind 6 writes one event, with its payload chunks and metadata rows, to SQLite. Kind
 * 7 reads events back and joins chunked payloads, and the default branch turns per-source drop
 * counts into client metrics. c() runs kind 6 through the event store before calling the uploader.
 */
package androidx.credentials.playservices.controllers.GetRestoreCredential;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.webkit.GeolocationPermissions;

import androidx.credentials.CredentialManagerCallback;
import androidx.lifecycle.i0_2;

import androidx.media3.common.util.Util;
import app.receiver.TrackInfoFactory;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PermissionCallback;
import com.google.firebase.messaging.FirebaseMessaging;

import ee.forgr.capacitor_updater.r0_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import i5.i_2;
import i5.m_2;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import l5.g_2;

import androidx.media3.common.util.ListenerSet;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.google.common.collect.ImmutableList;

import work.MediaSessionImpl;
import work.MediaItemsWithStartPositionPlayerTask;
import work.PlayerInfo;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionResult;
import work.MediaItemPlayerTask;

import r8.s_2;

import ru.rustore.sdk.review.model.ReviewInfo;

import futures.Completer;
import futures.TransformedResult;

import tasks.TaskRunnable;

import tech.elvedor.mybaby.DiaryStoragePlugin;
import tech.elvedor.mybaby.ReviewPlugin;
import tech.elvedor.mybaby.StorageAction;
import tech.elvedor.mybaby.StorageException;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Shared callback holder: the kind chosen at construction decides what the methods do with the three stored values.
public final class TaggedCallback implements OnFailureListener, TrackInfoFactory, PermissionCallback, futures.Task,
        q5.GuardedCriticalSection, p5.EventStoreFunction, ListenerSet.Event, AsyncFunction,
        SuccessContinuation, StorageAction, OnCompleteListener, ru.rustore.sdk.core.tasks.OnSuccessListener {
    /**
     * Kinds seen here are 3, 4, 6, 7 and 10. Any kind not named in a switch takes that switch's
     * default branch.
     */
    public final int kind;
    /**
     * For kinds 6 and 7 and apply_2's default branch, first is the event store. For kind 6, second
     * is the event and third the transport context.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 4 stores a context, a start mode and a block. It is handled by the default branch of f.
     */
    public TaggedCallback(CoroutineContext context, CoroutineStart start, Function2 block) {
        kind = 4;
        first = context;
        second = start;
        third = block;
    }

    @Override
    public ImmutableList create(int rendererIndex, TrackGroup group, int[] support) {
        // The selector parameters and the two strings are passed unchanged to every track entry.
        // Only the track index and its support value differ between entries.
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) first;
        String firstText = (String) second;
        String secondText = (String) third;
        ImmutableList.Builder builder = ImmutableList.builder();
        // One entry is built per track in the group, so support must hold at least group.a values.
        for (int index = 0; index < group.length; index++) {
            builder.add(new c2.TextTrackInfo(rendererIndex, group, index, parameters, support[index], firstText, secondText));
        }
        // An empty group gives an empty list.
        return builder.build();
    }

    @Override
    public Object apply_2(Object input) {
        int kind = this.kind;
        // Read once here, because kind 6's size check and drop code 2 in the default branch both
        // use CACHE_FULL.
        l5.c_2 cacheFull = l5.c_2.CACHE_FULL;
        Object third = this.third;
        Object second = this.second;
        // The cast runs before the switch, so every kind reaching apply_2 needs an event store in
        // first, even when its branch uses the store only for queries.
        p5.h_2 store = (p5.h_2) first;
        switch (kind) {
            case 6:
                {
                    i5.h_2 event = (i5.h_2) second;
                    m_2 payload = event.c;
                    String transportName = event.a;
                    i_2 transportContext = (i_2) third;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    // One boxed zero is shared by next_request_ms and num_attempts.
                    Integer zero = 0;
                    long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    // Example: page_size 4096 and page_count 250 give 1,024,000 bytes.
                    long databaseSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    // config.a is compared with the byte size, and config.e later caps the inline
                    // payload length.
                    p5.a_2 config = store.k;
                    Long result;
                    // The database size is page_size times page_count. At or above config.a the
                    // event is not written: one drop is recorded as CACHE_FULL for this transport,
                    // and -1 is returned instead of a row id.
                    if (databaseSize >= config.a) {
                        store.j(1L, cacheFull, transportName);
                        // SQLiteDatabase.insert also returns -1 on failure, so callers see the
                        // same value for a refused write and a failed one.
                        result = -1L;
                    } else {
                        // An existing transport_contexts row is reused. A new one starts with
                        // next_request_ms 0, and its extras are stored as Base64 only when
                        // present.
                        Long existingContextId = p5.h_2.c(database, transportContext);
                        long contextId;
                        if (existingContextId != null) {
                            contextId = existingContextId;
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("backend_name", transportContext.a);
                            // Priority is stored as its integer mapping, not as the enum itself.
                            values.put("priority", Integer.valueOf(s5.PriorityMapping.toInt(transportContext.c)));
                            values.put("next_request_ms", zero);
                            byte[] extras = transportContext.b;
                            if (extras != null) {
                                // Base64 flag 0 is DEFAULT, which wraps long output with line
                                // breaks.
                                values.put("extras", Base64.encodeToString(extras, 0));
                            }
                            contextId = database.insert("transport_contexts", null, values);
                        }
                        int maxInlineSize = config.e;
                        byte[] bytes = payload.b;
                        boolean inline;
                        // A payload exactly equal to the limit still goes inline. Only longer
                        // payloads are split.
                        if (bytes.length <= maxInlineSize) {
                            inline = true;
                        } else {
                            inline = false;
                        }
                        // The events row is written after the context row because it stores that
                        // row's id in context_id.
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", transportName);
                        values.put("timestamp_ms", Long.valueOf(event.d));
                        values.put("uptime_ms", Long.valueOf(event.e));
                        // The encoding is stored by name. Kind 7 rebuilds it from this column with
                        // new f5.Encoding.
                        values.put("payload_encoding", payload.a.a);
                        values.put("code", event.b);
                        values.put("num_attempts", zero);
                        values.put("inline", Boolean.valueOf(inline));
                        // A non-inline event keeps an empty payload column. Its bytes are stored
                        // only in event_payloads, keyed by the new event id.
                        values.put("payload", inline ? bytes : new byte[0]);
                        // The new event id keys the chunk and metadata rows written next, so this
                        // insert must come first.
                        long eventId = database.insert("events", null, values);
                        if (!inline) {
                            // payloads over the inline limit are stored as numbered chunks
                            int chunkCount = (int) Math.ceil((double) bytes.length / maxInlineSize);
                            // Each chunk holds at most maxInlineSize bytes and gets a sequence_num
                            // starting at 1. With 250 bytes and a limit of 100 there are three
                            // chunks: bytes 0–100, 100–200 and 200–250.
                            for (int sequence = 1; sequence <= chunkCount; sequence++) {
                                byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxInlineSize,
                                        Math.min(sequence * maxInlineSize, bytes.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(eventId));
                                chunkValues.put("sequence_num", Integer.valueOf(sequence));
                                chunkValues.put("bytes", chunk);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Each metadata entry becomes its own event_metadata row. An empty map
                        // adds no rows.
                        for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(eventId));
                            // Keys and values are cast to String, so the metadata map must hold
                            // only strings.
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        // On success the branch returns the event's row id as a Long.
                        result = eventId;
                    }
                    return result;
                }
            case 7:
                {
                    // Kind 7 appends to the caller's list in place and returns null. Every event
                    // read is paired with the one transport context in third.
                    ArrayList events = (ArrayList) second;
                    i_2 transportContext = (i_2) third;
                    Cursor cursor = (Cursor) input;
                    // Cursor columns are read by position: 0 id, 1 transport name, 2 timestamp, 3
                    // uptime, 4 encoding, 5 inline payload, 6 code, 7 inline flag. The query that
                    // feeds this cursor must keep that order.
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // Any non-zero flag counts as inline.
                        int inline = cursor.getInt(7) != 0 ? 1 : 0;
                        d6.c_2 builder = new d6.c_2(2);
                        // The metadata map starts empty, and event_metadata rows are not read back
                        // here.
                        builder.f = new HashMap<>();
                        String transportName = cursor.getString(1);
                        // A null transport name stops the whole read with NullPointerException.
                        // Events already added to the list stay there.
                        if (transportName == null) {
                            throw new NullPointerException("Null transportName");
                        }
                        builder.b = transportName;
                        builder.d = cursor.getLong(2);
                        builder.e = cursor.getLong(3);
                        if (inline != 0) {
                            String encodingName = cursor.getString(4);
                            // A null encoding falls back to p5.h_2.m.
                            f5.Encoding encoding = encodingName == null ? p5.h_2.m : new f5.Encoding(encodingName);
                            // Column 5 is read only for inline rows, because kind 6 leaves that
                            // column empty for chunked payloads.
                            byte[] payload = cursor.getBlob(5);
                            builder.c = new m_2(encoding, payload);
                        } else {
                            String encodingName = cursor.getString(4);
                            f5.Encoding encoding = encodingName == null ? p5.h_2.m : new f5.Encoding(encodingName);
                            // Chunks are read ordered by sequence_num, so joining them in order
                            // rebuilds the bytes as they were split. The chunk cursor is closed
                            // even if reading fails.
                            Cursor chunks = store.a()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                            byte[] payload;
                            try {
                                ArrayList parts = new ArrayList<>();
                                int totalLength = 0;
                                while (chunks.moveToNext()) {
                                    byte[] part = chunks.getBlob(0);
                                    parts.add(part);
                                    totalLength += part.length;
                                }
                                // Reading takes two passes: the first sums the chunk lengths and
                                // the second copies the chunks, so the array is allocated once at
                                // its exact size. With no chunk rows the payload is an empty
                                // array.
                                payload = new byte[totalLength];
                                int offset = 0;
                                for (int index = 0; index < parts.size(); index++) {
                                    byte[] part = (byte[]) parts.get(index);
                                    System.arraycopy(part, 0, payload, offset, part.length);
                                    offset += part.length;
                                }
                            } finally {
                                chunks.close();
                            }
                            builder.c = new m_2(encoding, payload);
                        }
                        // A null code column leaves the code unset rather than zero.
                        if (!cursor.isNull(6)) {
                            builder.g = cursor.getInt(6);
                        }
                        i5.h_2 event = builder.f();
                        // Events are appended in cursor order, each with its row id.
                        events.add(new p5.PersistedEvent(eventId, transportContext, event));
                    }
                    return null;
                }
            default:
                {
                    // The default branch fills the map in second with drop counts per source, and
                    // the metrics builder in third receives one entry per source in its j list.
                    HashMap droppedBySource = (HashMap) second;
                    r8.ClientMetricsBuilder metricsBuilder = (r8.ClientMetricsBuilder) third;
                    ArrayList sources = (ArrayList) metricsBuilder.j;
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        String sourceName = cursor.getString(0);
                        int reasonCode = cursor.getInt(1);
                        l5.c_2 reason = l5.c_2.REASON_UNKNOWN;
                        // Stored codes 1 to 6 map to drop reasons. Code 0 stays REASON_UNKNOWN.
                        // Any other code is logged and also treated as REASON_UNKNOWN.
                        if (reasonCode != 0) {
                            if (reasonCode == 1) {
                                reason = l5.c_2.MESSAGE_TOO_OLD;
                            } else if (reasonCode == 2) {
                                reason = cacheFull;
                            } else if (reasonCode == 3) {
                                reason = l5.c_2.PAYLOAD_TOO_BIG;
                            } else if (reasonCode == 4) {
                                reason = l5.c_2.MAX_RETRIES_REACHED;
                            } else if (reasonCode == 5) {
                                reason = l5.c_2.INVALID_PAYLOD;
                            } else if (reasonCode == 6) {
                                reason = l5.c_2.SERVER_ERROR;
                            } else {
                                l1.h_2.j("SQLiteEventStore",
                                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                        reasonCode);
                            }
                        }
                        // Column 0 is the source name, column 1 the reason code, and column 2 the
                        // count for that source and reason.
                        long droppedCount = cursor.getLong(2);
                        // Drop counts are grouped per source name, in cursor order. Each source
                        // gets one list.
                        if (!droppedBySource.containsKey(sourceName)) {
                            droppedBySource.put(sourceName, new ArrayList<>());
                        }
                        ((List) droppedBySource.get(sourceName)).add(new l5.LogEventDropped(droppedCount, reason));
                    }
                    // HashMap iteration order is unspecified, so sources enter the list in no
                    // fixed order.
                    for (Map.Entry entry : (Set<Map.Entry>) droppedBySource.entrySet()) {
                        int staticValue = l5.LogSourceMetrics.c;
                        new ArrayList<>();
                        String key = (String) entry.getKey();
                        // Each source's list is wrapped read-only before it goes into the metrics.
                        List dropped = Collections.unmodifiableList((List) entry.getValue());
                        sources.add(new l5.LogSourceMetrics(key, dropped));
                    }
                    // The end of the window is taken before the transaction starts.
                    long now = store.i.F();
                    SQLiteDatabase database = store.a();
                    // The transaction is marked successful only after the cursor has been read and
                    // closed. A failure skips that step, and the finally block still ends the
                    // transaction.
                    database.beginTransaction();
                    g_2 timeWindow;
                    try {
                        Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                new String[0]);
                        try {
                            // This assumes global_log_event_state has a row. The window runs from
                            // its last_metrics_upload_ms to the current time from store.i.
                            stateCursor.moveToNext();
                            long lastUpload = stateCursor.getLong(0);
                            timeWindow = new g_2(lastUpload, now);
                        } finally {
                            stateCursor.close();
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // The window is stored on the builder and read back from metricsBuilder.i when
                    // the result is built.
                    metricsBuilder.i = timeWindow;
                    // The reported size is page_size times page_count, measured after the window
                    // is read. It is paired with the limit from p5.a_2.f.
                    long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long databaseSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    // The limit comes from the static p5.a_2.f, not from the store's own config k
                    // that kind 6 checks against.
                    long maxSize = p5.a_2.f.a;
                    l5.StorageMetrics storageMetrics = new l5.StorageMetrics(databaseSize, maxSize);
                    metricsBuilder.k = new l5.GlobalMetrics(storageMetrics);
                    // store.l is asked for its value on every call; nothing is cached here.
                    metricsBuilder.h = (String) store.l.get();
                    return new l5.ClientMetrics((g_2) metricsBuilder.i, Collections.unmodifiableList(sources),
                            (l5.GlobalMetrics) metricsBuilder.k, (String) metricsBuilder.h);
                }
        }
    }

    @Override
    public void onSuccess(Object reviewInfo) {
        // Forwards the result with the plugin, manager and call stored at construction.
        ReviewPlugin.onReviewInfoReceived((ReviewPlugin) first, (ru.rustore.sdk.review.RuStoreReviewManager) second,
                (PluginCall) third, (ReviewInfo) reviewInfo);
    }

    @Override
    public Object c() {
        // c() stores one event: first is the uploader, second the transport context and third the
        // event. The uploader's d field serves as the event store.
        n5.DefaultScheduler uploader = (n5.DefaultScheduler) first;
        i_2 transportContext = (i_2) second;
        i5.h_2 event = (i5.h_2) third;
        p5.h_2 eventStore = (p5.h_2) uploader.d;
        f5.Priority priority = transportContext.c;
        String eventName = event.a;
        String destination = transportContext.a;
        String tag = l1.h_2.t("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the message is built only when debug logging is on for the tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + eventName + " for destination " + destination);
        }
        // Kind 6 runs the insert above, and the result is a row id or -1. Here it is only unboxed,
        // so a full store still goes on to the call below.
        Object stored = eventStore.e(new TaggedCallback(eventStore, event, transportContext, 6));
        ((Long) stored).longValue();
        uploader.a.R(transportContext, 1, false);
        // The row id is not passed on, and the method always returns null.
        return null;
    }

    @Override
    public Task then(Object input) {
        // Runs after a token arrives. It saves the token for the scope, may announce it, and then
        // resolves with the same token.
        FirebaseMessaging messaging = (FirebaseMessaging) first;
        String scope = (String) second;
        s_2 previousToken = (s_2) third;
        String token = (String) input;
        r0_2 tokenStore = FirebaseMessaging.d(messaging.b);
        String keyPrefix = messaging.e();
        String version = messaging.h.c();
        // Writing under the token store's lock keeps concurrent token saves from interleaving.
        // commit() writes synchronously. When s_2.a gives null, nothing is saved.
        synchronized (tokenStore) {
            // The serialized entry combines the token, the app version and the current wall-clock
            // time.
            String serialized = s_2.a(token, version, System.currentTimeMillis());
            if (serialized != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) tokenStore.i).edit();
                editor.putString(r0_2.k(keyPrefix, scope), serialized);
                editor.commit();
            }
        }
        // The NEW_TOKEN intent is sent only for the default app, and only when there was no
        // earlier token or the token changed.
        if (previousToken == null || !token.equals(previousToken.a)) {
            w7.FirebaseApp app = messaging.a;
            app.a();
            if ("[DEFAULT]".equals(app.b)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    app.a();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.b);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new r8.ServiceStarter(messaging.b).b(intent);
            }
        }
        // The result is the new token whether or not it was saved or announced.
        return Tasks.forResult(token);
    }

    @Override
    public Object attachCompleter(Completer completer) {
        switch (kind) {
            case 3:
                {
                    // Kind 3 hands the cancel flag, completer and block to a TaskRunnable with
                    // selector 3, which runs on the stored executor.
                    Executor executor = (Executor) second;
                    String description = (String) first;
                    Function0 block = (Function0) third;
                    // The listener on the future sets this flag on cancellation. The task run on
                    // the executor gets the same flag, so it can see the cancel.
                    AtomicBoolean cancelled = new AtomicBoolean(false);
                    i4.CancelFlagRunnable cancelListener = new i4.CancelFlagRunnable(cancelled, 0);
                    futures.FutureState future = completer.getState();
                    // With no future on the completer, no cancel listener is attached and the
                    // block still runs.
                    if (future != null) {
                        // directExecutor runs the listener on whichever thread cancels the future,
                        // with no queueing.
                        future.addListener(cancelListener, MoreExecutors.directExecutor());
                    }
                    executor.execute(new TaskRunnable(cancelled, completer, block, 3));
                    // The description string is handed back as this method's result.
                    return description;
                }
            default:
                {
                    CoroutineContext context = (CoroutineContext) first;
                    CoroutineStart start = (CoroutineStart) second;
                    Function2 block = (Function2) third;
                    // The job is taken from the context so that the listener can reach it when the
                    // future is cancelled.
                    Job job = (Job) context.get(Job.Key);
                    i0_2 cancelListener = new i0_2(8, job);
                    futures.FutureState future = completer.getState();
                    if (future != null) {
                        future.addListener(cancelListener, MoreExecutors.directExecutor());
                    }
                    // EmptyCoroutineContext adds nothing to the scope's context. start decides
                    // whether the block begins at once or lazily. The returned Job becomes this
                    // method's result.
                    return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, start,
                            new b8.LaunchFutureBlock(block, completer, null));
                }
        }
    }

    @Override
    public void i(Boolean granted) {
        webui.AppWebChromeClient client = (webui.AppWebChromeClient) first;
        GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) second;
        String origin = (String) third;
        // granted is unboxed here, so a null value throws NullPointerException.
        if (granted) {
            // The third argument is false, so the decision is not retained and the page is asked
            // again next time.
            callback.invoke(origin, true, false);
            return;
        }
        // on Android 12+ approximate location alone is enough to allow the request
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION"};
        // Without the full grant, and before API 31 or without coarse location, the request is
        // denied.
        if (Build.VERSION.SDK_INT >= 31 && e5.PermissionHelper.hasPermissions(client.getBridge().getActivity(), permissions)) {
            callback.invoke(origin, true, false);
            return;
        }
        callback.invoke(origin, false, false);
    }

    @Override
    public void invoke(Object listener) {
        d6.c_2 previousInfo = (d6.c_2) first;
        d6.c_2 currentInfo = (d6.c_2) second;
        Integer reason = (Integer) third;
        Player.Listener playerListener = (Player.Listener) listener;
        // Old and new position info is read from each info's c field. It goes to the listener with
        // the change reason.
        Player.PositionInfo previous = ((PlayerInfo) previousInfo.c).c.a;
        Player.PositionInfo current = ((PlayerInfo) currentInfo.c).c.a;
        // Kind is ignored. Any TaggedCallback used as a ListenerSet.Event sends this position
        // discontinuity.
        playerListener.onPositionDiscontinuity(previous, current, reason);
    }

    @Override
    public void onFailure(Exception e) {
        // Forwards the failure with the cancellation signal, executor and caller callback stored
        // at construction.
        CredentialProviderGetRestoreCredentialController.$r8$lambda$Jh_AAZy1dMYZ2AM86jeMkBv3itw((CancellationSignal) first,
                (Executor) second, (CredentialManagerCallback) third, e);
    }

    @Override
    public void onComplete(Task task) {
        // Forwards the finished task with the plugin, call and manager from the three slots.
        ReviewPlugin.onReviewTaskComplete((ReviewPlugin) first, (PluginCall) second,
                (com.google.android.play.core.review.ReviewManager) third, task);
    }

    @Override
    public JSObject run() throws Exception {
        // Any exception from the read propagates to whoever calls run().
        return DiaryStoragePlugin.readStore((DiaryStoragePlugin) first, (String) second, (String) third);
    }

    /**
     * The kind must match what the called method expects from the three values. The casts fail
     * otherwise.
     */
    public TaggedCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The executor goes in second and the description in first. Branch 3 of f reads them back in
     * that order.
     */
    public TaggedCallback(Executor executor, String description, Function0 block) {
        kind = 3;
        second = executor;
        first = description;
        third = block;
    }

    @Override
    public ListenableFuture apply(Object input) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 10:
                {
                    // Kind 10 receives media items with a start position. first is the session,
                    // second the controller and third the action.
                    MediaSessionImpl session = (MediaSessionImpl) first;
                    MediaSession.ControllerInfo controller = (MediaSession.ControllerInfo) second;
                    MediaItemsWithStartPositionPlayerTask action = (MediaItemsWithStartPositionPlayerTask) third;
                    MediaSession.MediaItemsWithStartPosition value = (MediaSession.MediaItemsWithStartPosition) input;
                    // session.l is the handler that all work for both kinds goes through.
                    Handler handler = session.l;
                    TaskRunnable task = new TaskRunnable(session, action, value, 14);
                    app.media.TaskRunnable runner = new app.media.TaskRunnable(session, controller, task);
                    // Code 0 is SessionResult.RESULT_SUCCESS. It is passed with the future and the
                    // runner to the posted task.
                    SessionResult defaultResult = new SessionResult(0);
                    // Each call creates a fresh future, so results from separate calls never mix.
                    TransformedResult future = new TransformedResult();
                    // The work is posted to the session's handler and the future is returned at
                    // once, before it completes.
                    Util.postOrRun(handler, new TaskRunnable(future, runner, defaultResult, 8));
                    return future;
                }
            default:
                {
                    // Every kind other than 10 lands here and expects a plain list of media items
                    // as input.
                    MediaSessionImpl session = (MediaSessionImpl) first;
                    MediaSession.ControllerInfo controller = (MediaSession.ControllerInfo) second;
                    MediaItemPlayerTask action = (MediaItemPlayerTask) third;
                    List items = (List) input;
                    Handler handler = session.l;
                    // The list is passed, with the session, action and controller, to a
                    // DeferredTask using selector 14.
                    com.getcapacitor.DeferredTask task = new com.getcapacitor.DeferredTask(session, action, controller, items, 14);
                    app.media.TaskRunnable runner = new app.media.TaskRunnable(session, controller, task);
                    SessionResult defaultResult = new SessionResult(0);
                    TransformedResult future = new TransformedResult();
                    // The same handler posting as above is used, here with a task built from the
                    // received list.
                    Util.postOrRun(handler, new TaskRunnable(future, runner, defaultResult, 8));
                    return future;
                }
        }
    }
}
