/*
 * Bundles several unrelated roles into one class, picking the role by the kind number set in each
 * constructor. The same three slots, payload, size and extra, take a different type and meaning in
 * each role. Each method casts those slots to the types its role expects, so calling it on a
 * holder built for another role fails at the cast. Some roles need a call order: restoreState sets
 * size to 1, and from then on addCallback also posts a run of the new callback to the main looper.
 * onOpen clears payload when it ends, so any later onMigrate call reaches the final throw.
 */
package app.core

import android.content.Intent
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.widget.ImageView
import androidx.appcompat.widget.TintInfo
import androidx.collection.ArrayMap
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.session.MediaSession
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.common.base.CharMatcher
import ee.forgr.capacitor_updater.BundleStore
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import p7.b2_2
import work.MediaSessionLegacyStub

/**
 * The overrides b and c, d and e, and h and j implement members of these three interfaces; which
 * ones apply depends on the role the holder was built for.
 */
class MultiHolder : ga.Callback, h2.TimestampSeeker, u7.SimpleFutureCallback {

    // Selects which of the merged behaviours this instance carries.
    @JvmField
    var kind = 0
    /**
     * Main per-role object, for example a synchronized callback map, an ImageView, a SparseArray,
     * a timestamp adjuster, a flat key/value array, a log tag or a media type.
     */
    @JvmField
    var payload: Any? = null
    /**
     * Integer whose meaning depends on the role: the lowest loggable log level, a PCR PID, a
     * builder entry count, a list index where -1 means "none", a lookup cursor, an HTTP status
     * code or a restored flag.
     */
    @JvmField
    var size = 0
    /**
     * Secondary per-role object, for example a listener list, a scratch buffer, a log prefix, a
     * duplicate-key record, encoded bytes or the database callback.
     */
    @JvmField
    var extra: Any? = null

    // The EsInfo role's descriptor bytes (kind 10).
    val descriptorBytes: Any?
        get() = extra

    /**
     * Sets only kind. flag is ignored and the other slots keep their defaults.
     */
    constructor(kind: Int, flag: Byte) {
        this.kind = kind
    }

    /**
     * Differs from the next constructor only in argument order. create() lands here with kind 6,
     * so the media type goes to payload, the byte count to size and the encoded bytes to extra.
     */
    constructor(payload: Any?, size: Int, extra: Serializable?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.size = size
        this.extra = extra
    }

    constructor(extra: Any?, payload: Any?, size: Int, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.payload = payload
        this.size = size
    }

    /**
     * Kind 2 keeps lifecycle helpers in a synchronized map keyed by tag. size 0 means no saved
     * state has been restored yet.
     */
    constructor() {
        kind = 2
        payload = Collections.synchronizedMap(ArrayMap<String, c6.ConnectionlessLifecycleHelper>(0))
        size = 0
    }

    /**
     * Kind 5 builds a bracketed category prefix, for example ["net","db"] gives "[net,db] ", and
     * an empty array gives "". The comma check works because the builder already holds '[' with
     * length 1 before the first category is added.
     */
    constructor(tag: String, categories: Array<String>) {
        kind = 5
        val length = categories.size
        val prefix: String
        if (length == 0) {
            prefix = ""
        } else {
            val sb = StringBuilder()
            sb.append('[')
            for (category in categories) {
                if (sb.length > 1) {
                    sb.append(",")
                }
                sb.append(category)
            }
            prefix = sb.append("] ").toString()
        }
        extra = prefix
        payload = tag
        val expectedLoggingTag = 23
        // A tag longer than 23 characters makes require throw IllegalArgumentException with the
        // formatted message.
        require((tag.length <= expectedLoggingTag)) { String.format("tag \"%s\" is longer than the %d character maximum", tag, expectedLoggingTag) }
        // Finds the lowest level from 2 (Log.VERBOSE) to 7 (Log.ASSERT) that is loggable for the
        // tag. For example, if only WARN and above are enabled, size becomes 5. If no level is
        // loggable, the loop leaves size at 8.
        var logStub = 2
        while (logStub <= 7) {
            if (Log.isLoggable(payload as String?, logStub)) break
            logStub++
        }
        size = logStub
    }

    /**
     * Kind 15 serves as the database open helper: payload holds the configuration that onMigrate
     * reads and that onOpen clears, and extra holds the callback that onOpen uses.
     */
    constructor(handle: u3.d_2, cache: w5.i_2) : this(23, 15) {
        kind = 15
        payload = handle
        extra = cache
    }

    constructor(image: ImageView) {
        kind = 8
        size = 0
        payload = image
    }

    /**
     * Kind 1 is a sparse-array lookup. size -1 means the cursor has not been placed yet, and
     * findValueForKey turns it into 0.
     */
    constructor(source: Consumer<Any>) {
        kind = 1
        payload = SparseArray<Any>()
        extra = source
        size = -1
    }

    /**
     * Kind 9 is the transport-stream seeker. size is the PID that timestamps are read for, and
     * extra is a scratch buffer that d fills and e resets.
     */
    constructor(pcrPid: Int, timestampAdjuster: n1.TimestampAdjusterWrapper) {
        kind = 9
        size = pcrPid
        payload = timestampAdjuster
        extra = n1.w_2()
    }

    /**
     * Kind 10 ignores first and text. A null list becomes the shared empty list; any other list is
     * wrapped in a read-only view, so later changes to items still show through it.
     */
    constructor(first: Int, text: String?, value: Int, items: ArrayList<*>?, bytes: ByteArray?) {
        kind = 10
        size = value
        payload = if (items == null) Collections.EMPTY_LIST else Collections.unmodifiableList(items)
        extra = bytes
    }

    /**
     * Kind 11 splitter: CharMatcher.none() matches no character, so the trimmer strips nothing.
     * size starts at Int.MAX_VALUE.
     */
    constructor(strategy: a6.i_2) {
        kind = 11
        val trimmer = CharMatcher.none()
        extra = strategy
        payload = trimmer
        size = Int.MAX_VALUE
    }

    /**
     * Kind 0 holds the listener list that notifyListeners walks, together with an event mask and a
     * media period id.
     */
    constructor(listeners: CopyOnWriteArrayList<ListenerEntry>, mask: Int, parameters: MediaSource.MediaPeriodId) {
        kind = 0
        extra = listeners
        size = mask
        payload = parameters
    }

    /**
     * For kind 15 only size is set. For any other kind the array gets two slots per entry for
     * alternating keys and values, so a capacity of 4 gives 8 slots, and size counts the entries
     * stored.
     */
    constructor(capacity: Int, kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                size = capacity
            }

            else -> {
                payload = arrayOfNulls<Any>(capacity * 2)
                size = 0
            }
        }
    }

    /**
     * For each registered helper, this method either clears the stored connection failure or
     * reports it through g. Request code 1 is a resolution result: -1 (Activity.RESULT_OK) clears
     * the failure and sends message 3, and 0 (RESULT_CANCELED) reports it. Request code 2 repeats
     * the availability check. Any other code falls to the report at the bottom.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (entry in (payload as Map<*, *>).values) {
            val callback = entry as c6.ConnectionlessLifecycleHelper
            val lifecycleCallback = callback.n
            val clientState = callback.j
            // A null record means this helper has no unresolved failure.
            val apiClient: c6.ConnectionFailureRecord? = clientState.get() as c6.ConnectionFailureRecord?
            if (requestCode != 1) {
                if (requestCode == 2) {
                    val googleApi = callback.l
                    val status = googleApi.isGooglePlayServicesAvailable(callback.a(), GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
                    // A status of 0 from isGooglePlayServicesAvailable means the service is
                    // available, so the failure is cleared instead of reported.
                    if (status == 0) {
                        clientState.set(null)
                        val handler = lifecycleCallback.u
                        handler.sendMessage(handler.obtainMessage(3))
                        continue
                    }
                    // If we're already in the error state and the availability check still
                    // fails with the same code, don't generate an update.
                    if (apiClient == null || apiClient.b.i == 18 && status == 18) {
                        continue
                    }
                }
            } else {
                if (resultCode == -1) {
                    clientState.set(null)
                    val handler = lifecycleCallback.u
                    handler.sendMessage(handler.obtainMessage(3))
                    continue
                }
                if (resultCode == 0) {
                    if (apiClient != null) {
                        var reason = 13
                        if (data != null) {
                            // The failure code sent on cancel comes from the intent extra, with 13
                            // as the default. The message is the stored result's toString.
                            reason = data.getIntExtra("<<ResolutionFailureErrorDetail>>", 13)
                        }
                        val failResult = ConnectionResult(reason, null, apiClient.b.toString())
                        val failClientId = apiClient.a
                        clientState.set(null)
                        lifecycleCallback.g(failResult, failClientId)
                    }
                    continue
                }
            }

            // Reached for other request or result codes, and for a repeated availability failure
            // with a different code. The stored failure is cleared and reported unchanged.
            if (apiClient != null) {
                val failResult = apiClient.b
                val failClientId = apiClient.a
                clientState.set(null)
                lifecycleCallback.g(failResult, failClientId)
            }
        }
    }

    /**
     * Writes one bundle per helper under its tag, so restoreState can look each one up by the same
     * key. Helpers with no failure still get an empty bundle. A null outState saves nothing.
     */
    fun onSaveInstanceState(outState: Bundle?) {
        if (outState != null) {
            for (entry in (payload as Map<*, *>).entries) {
                val saveState = Bundle()
                val callback = entry.value as c6.ConnectionlessLifecycleHelper

                val clientState = callback.j
                val apiClient = clientState.get() as c6.ConnectionFailureRecord?
                if (apiClient != null) {
                    val failResult = apiClient.b
                    saveState.putBoolean("resolving_error", true)
                    saveState.putInt("failed_client_id", apiClient.a)
                    saveState.putInt("failed_status", failResult.i)
                    saveState.putParcelable("failed_resolution", failResult.j)
                }
                // save the state into a Bundle.
                outState.putBundle(entry.key as String?, saveState)
            }
        }
    }

    /**
     * Kind 8: runs k1_2.a on the current drawable, then tints it with the TintInfo in extra if one
     * is set. A missing drawable skips both steps.
     */
    fun applyTint() {
        val image = payload as ImageView
        val imageDrawable = image.drawable
        if (imageDrawable != null) {
            m.k1_2.a(imageDrawable)
        }
        if (imageDrawable != null) {
            val tintInfo = extra as TintInfo?
            if (tintInfo != null) {
                m.AppCompatDrawableManager.tintDrawable(imageDrawable, tintInfo, image.drawableState)
            }
        }
    }

    /**
     * Success path of the future. The result list goes through n0 when size is -1, or to u with
     * size as the index. x runs first on both paths and r(item) runs last.
     */
    override fun b(result: Any?) {
        val list = result as List<*>?
        val session = extra as MediaSessionLegacyStub
        val player = session.i
        val item = payload as MediaSession.ControllerInfo
        val index = size
        if (index == -1) {
            player.x()
            player.t.n0(list)
        } else {
            player.x()
            player.t.u(index, list)
        }
        player.r(item)
    }

    /**
     * Failures of the future are ignored.
     */
    override fun c(error: Throwable) {
    }

    /**
     * Peeks at most 112800 bytes (600 packets of 188) from the current position. It then walks
     * whole packets, converting each timestamp found for the size PID through the adjuster.
     * -9223372036854775807 (Long.MIN_VALUE + 1) marks "no timestamp". Despite their names,
     * nextPacketPosition holds the last adjusted timestamp and lastValidTimestamp holds that
     * packet's offset in the buffer.
     */
    override fun d(input: h2.PeekingExtractorInput, targetTimestamp: Long): h2.h_2 {
        val startPos = input.position
        val endPos = Math.min(112800L, input.c() - startPos).toInt()
        val buffer = extra as n1.w_2
        buffer.K(endPos)
        input.q(buffer.a, 0, endPos)
        val limit = buffer.c
        var lastPacketPosition: Long = -1
        var lastValidTimestamp: Long = -1
        var nextPacketPosition: Long = -9223372036854775807L
        // Transport stream packets are 188 bytes long and start with the sync byte 0x47.
        while (buffer.a() >= 188) {
            val offset = buffer.a
            var pos = buffer.b
            // If no sync byte is found, pos reaches limit, nextPos goes past limit and the scan
            // stops.
            while (pos < limit && offset[pos].toInt() != 71) {
                pos++
            }
            val nextPos = pos + 188
            if (nextPos > limit) {
                break
            }
            val timestampUs = bb.k_2.m(buffer, pos, size)
            if (timestampUs != -9223372036854775807L) {
                val rawQueue = (payload as n1.TimestampAdjusterWrapper).b(timestampUs)
                // Example with target 5_000_000: a packet at offset 0 with time 4_800_000 is
                // remembered, because 4_900_000 is still not past the target. A packet at offset
                // 188 with time 5_050_000 then returns type 0 at startPos + 0. If the very first
                // timestamp is past the target, type -1 with that time is returned instead.
                if (rawQueue > targetTimestamp) {
                    if (nextPacketPosition == -9223372036854775807L) {
                        return h2.h_2(-1, rawQueue, startPos)
                    }
                    return h2.h_2(0, -9223372036854775807L, startPos + lastValidTimestamp)
                } else if (100000L + rawQueue > targetTimestamp) {
                    return h2.h_2(0, -9223372036854775807L, startPos + pos)
                }
                nextPacketPosition = rawQueue
                lastValidTimestamp = pos.toLong()
            }
            buffer.N(nextPos)
            lastPacketPosition = nextPos.toLong()
        }
        // If the window held any timestamp, the result is type -2 with the last time and the end
        // of the last whole packet, so the caller can continue from there. If the window held no
        // timestamp, h_2.d is returned.
        return if (nextPacketPosition != -9223372036854775807L) h2.h_2(
                -2, nextPacketPosition, startPos + lastPacketPosition
        ) else h2.h_2.d
    }

    /**
     * Gives the scratch buffer Util.EMPTY_BYTE_ARRAY with its length of 0.
     */
    override fun e() {
        (extra as n1.w_2).L(
                Util.EMPTY_BYTE_ARRAY.size,
                Util.EMPTY_BYTE_ARRAY
        )
    }

    /**
     * extra must hold a non-null Long, or the cast throws. size and payload become the value and
     * the name.
     */
    fun build(): o8.TimedNamedValue {
        val name = payload as String?
        val timestamp = extra as Long
        return o8.TimedNamedValue(size, timestamp, name)
    }

    /**
     * Any duplicate recorded in extra is checked before the build and read again afterwards,
     * because f receives this holder. With throwOnDuplicate false, no check runs at all.
     */
    fun newInstance(throwOnDuplicate: Boolean): b2_2 {
        if (throwOnDuplicate) {
            val duplicate = extra as p7.DuplicateKey?
            if (duplicate != null) {
                throw duplicate.a()
            }
        }
        val map = b2_2.f(size, payload as Array<Any?>?, this)
        if (throwOnDuplicate) {
            val duplicate = extra as p7.DuplicateKey?
            if (duplicate != null) {
                throw duplicate.a()
            }
        }
        return map
    }

    /**
     * Handles the stats batch response. When manager.H is set, it only clears G. Otherwise a
     * success drops the batch, a code below 500 other than 429 or 408 is treated as permanent and
     * also drops it, and 429, 408 or 5xx requeue it. For example, 404 drops the batch and 503
     * keeps it. The body is closed on every path, and G is cleared in finally.
     */
    @Throws(EOFException::class)
    override fun h(value: ga.Response) {
        val manager = extra as BundleStore
        try {
            val body = value.n
            try {
                if (manager.H.get()) {
                    manager.G.set(false)
                } else {
                    // payload holds the list of batch events that requeue and removeDelivered
                    // receive. size is only used in the "Sent" log line.
                    val queueSize = payload as ArrayList<*>?
                    val responseBody = if (body != null) body.i() else ""
                    val errorInfo = BundleStore.responseError(manager, value, responseBody)
                    // When responseError's h flag is set, the batch is requeued whatever the
                    // status code.
                    if (errorInfo.h) {
                        BundleStore.requeue(manager, queueSize)
                    } else if (value.e()) {
                        // C is cleared under the B lock, so other code holding that lock never
                        // sees it half cleared.
                        synchronized(manager.B) {
                            manager.C.clear()
                        }
                        manager.n0()
                        val logger = manager.a
                        if (logger != null) {
                            logger.c("Stats batch sent successfully")
                            manager.a.a("Sent $size events")
                        }
                        BundleStore.removeDelivered(manager, queueSize)
                    } else {
                        val statusCode = value.k
                        if (statusCode != 429 && statusCode != 408 && statusCode < 500) {
                            synchronized(manager.B) {
                                manager.C.clear()
                            }
                            manager.n0()
                            val logger = manager.a
                            if (logger != null) {
                                logger.b("Dropping stats batch after permanent error")
                                manager.a.a("Response code: " + value.k)
                            }
                        } else {
                            BundleStore.requeue(manager, queueSize)
                            val logger = manager.a
                            if (logger != null) {
                                logger.b("Error sending stats batch")
                                manager.a.a("Retrying later, response code: " + value.k)
                            }
                        }
                    }
                }
            } catch (error: Throwable) {
                // On failure, closing the body is still attempted, and any close error is added to
                // the original as suppressed.
                if (body != null) {
                    try {
                        body.close()
                    } catch (closeError: Throwable) {
                        error.addSuppressed(closeError)
                    }
                }
                throw error
            }
            body?.close()
        } finally {
            manager.G.set(false)
        }
    }

    /**
     * Builds with no duplicate-key checks.
     */
    fun getInstanceUnchecked(): p7.ImmutableMap {
        return newInstance(false)
    }

    override fun j(exception: IOException) {
        val updater = extra as BundleStore
        val sending = updater.G
        val logger = updater.a
        // Unless updater.H is set, the batch is requeued after an I/O failure. The sending flag
        // is cleared on both paths.
        if (!updater.H.get()) {
            // The logger may be null, so logging is skipped and the requeue still happens.
            BundleStore.requeue(updater,
                    payload as ArrayList<*>?
            )
            if (logger != null) {
                logger.b("Failed to send stats batch")
                logger.a("Error: " + exception.message)
            }
            sending.set(false)
            return
        }
        sending.set(false)
    }

    /**
     * Util.postOrRun runs the task at once when called on the entry handler's thread, and posts it
     * otherwise. Every entry gets its own ListenerEventTask of type 0.
     */
    fun notifyListeners(event: Consumer<Any>) {
        for (entry in extra as CopyOnWriteArrayList<ListenerEntry>) {
            Util.postOrRun(entry.handler, ListenerEventTask(0, event, entry.listener))
        }
    }

    /**
     * Moves a cursor, stored in size, to the last index whose key is at most the given key, or to
     * index 0 when the key is below all keys. Keys [0,10,20] with key 15 end at index 1, and a
     * next lookup with key 5 steps back to 0. Nearby keys in a row therefore move only a few
     * steps.
     */
    fun findValueForKey(key: Int): Any? {
        val map = payload as SparseArray<*>
        if (size == -1) size = 0

        while (size > 0 && key < map.keyAt(size)) {
            size--
        }
        while (size < map.size() - 1 && key >= map.keyAt(size + 1)) {
            size++
        }
        return map.valueAt(size)
    }

    /**
     * Maps size 2 to 2048 and size 3 to 512. Any other value gives 0.
     */
    fun getTypeFlags(): Int {
        val type = size
        if (type != 2) {
            if (type != 3) {
                return 0
            }
            return 512
        }
        return 2048
    }

    /**
     * Attribute 1 supplies a source drawable only when the view has none yet. Attributes 2 and 3
     * set the tint list and the tint mode, and for the mode -1 is passed as the default.
     */
    fun loadImageAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val image = payload as ImageView
        val imageContext = image.context
        val appCompatStyleableAttrs = androidx.appcompat.R.styleable.AppCompatImageView

        val att = r4.TintTypedArrayWrapper.obtainStyledAttributes(
                imageContext, attrs, appCompatStyleableAttrs, defStyleAttr
        )

        i0.n0_2.h(
                image,
                image.context,
                appCompatStyleableAttrs,
                attrs,
                att.j as TypedArray,
                defStyleAttr,
                0
        )

        try {
            var imageDrawable = image.drawable
            if (imageDrawable == null) {
                val imageSrcId = (att.j as TypedArray).getResourceId(1, -1)
                if (imageSrcId != -1) {
                    imageDrawable = bb.k_2.i(image.context, imageSrcId)
                    if (imageDrawable != null) {
                        image.setImageDrawable(imageDrawable)
                    }
                }
            }
            if (imageDrawable != null) {
                m.k1_2.a(imageDrawable)
            }
            if ((att.j as TypedArray).hasValue(2)) {
                image.imageTintList = att.x(2)
            }
            if ((att.j as TypedArray).hasValue(3)) {
                image.setImageTintMode(
                        m.k1_2.b((att.j as TypedArray).getInt(3, -1), null)
                )
            }
        } finally {
            // O runs in finally, so it still happens when loading the drawable throws.
            att.O()
        }
    }

    fun onCreateNoop(db: a4.c_2) {
    }

    /**
     * A database counts as empty when sqlite_master holds nothing besides android_metadata. The
     * tables are created first, and the schema is validated only for a non-empty, pre-packaged
     * file. The identity row id 42 is written last.
     */
    @Throws(IOException::class)
    fun onCreate(db: a4.c_2) {
        val isEmptyDatabase = db.r(
                "SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'"
        ).use {
            it.moveToFirst() && it.getInt(0) == 0
        }
        w5.i_2.f(db)
        if (!isEmptyDatabase) {
            val validation = w5.i_2.j(db)
            if (!validation.a) {
                throw IllegalStateException("Pre-packaged database has an invalid schema: " + validation.b)
            }
        }
        db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86254750241babac4b8d52996a675549')")
    }

    /**
     * A file that already has room_master_table must store one of the two accepted hash literals.
     * A missing row gives null, which matches neither and throws. A file without the table is
     * validated and then stamped with the hash.
     */
    @Throws(IOException::class)
    fun onOpen(dv: a4.c_2) {
        val hasMasterTable = dv.r(
                "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'"
        ).use {
            it.moveToFirst() && it.getInt(0) != 0
        }
        if (hasMasterTable) {
            val identityHash = dv.s(
                    m7.SimpleSQLiteQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", 1)
            ).use {
                if (it.moveToFirst()) it.getString(0) else null
            }
            if ("86254750241babac4b8d52996a675549" != identityHash && "1cbd3130fa23b59692c061c594c16cc0" != identityHash) {
                throw IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number. Expected identity hash: 86254750241babac4b8d52996a675549, found: " +
                        identityHash)
            }
        } else {
            val validation = w5.i_2.j(dv)
            if (!validation.a) {
                throw IllegalStateException("Pre-packaged database has an invalid schema: " + validation.b)
            }
            dv.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            dv.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86254750241babac4b8d52996a675549')")
        }
        val callback = extra as w5.i_2
        (callback.i as WorkDatabase_Impl).a = dv
        dv.j("PRAGMA foreign_keys = ON")
        val tracker = (callback.i as WorkDatabase_Impl).e
        // The tracker's g flag, read under its lock, makes sure the temp table and the update
        // statement are created only once per tracker.
        synchronized(tracker.m) {
            if (tracker.g) {
                Log.e("ROOM", "Invalidation tracker is initialized twice :/.")
            } else {
                dv.j("PRAGMA temp_store = MEMORY;")
                dv.j("PRAGMA recursive_triggers='ON';")
                dv.j("CREATE TEMP TABLE room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
                tracker.f(dv)
                tracker.h = dv.e("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
                tracker.g = true
            }
        }
        val callbacks = (callback.i as WorkDatabase_Impl).g
        if (callbacks != null) {
            // Each registered callback prunes finished work older than the retention period.
            for (databaseCallback in callbacks) {
                // a and w run around each delete, with i in finally, so i runs even when the
                // delete throws. The cutoff is the current time minus WorkPruneThreshold.a.
                dv.a()
                try {
                    dv.j("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < "
                            + (System.currentTimeMillis() - j4.WorkPruneThreshold.a)
                            + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))")
                    dv.w()
                } finally {
                    dv.i()
                }
            }
        }
        // Releasing the configuration here means any later onMigrate finds payload null and
        // throws.
        payload = null
    }

    /**
     * Kind 7 prints a status line, for example HTTP_1_0, 404, "Not Found" gives "HTTP/1.0 404 Not
     * Found". Any other protocol prints as HTTP/1.1.
     */
    override fun toString(): String {
        return when (kind) {
            7 -> {
                val statusLine = StringBuilder()
                if (payload == ga.Protocol.HTTP_1_0) {
                    statusLine.append("HTTP/1.0")
                } else {
                    statusLine.append("HTTP/1.1")
                }
                statusLine.append(' ').append(size).append(' ').append(extra as String?)
                statusLine.toString()
            }

            else -> super.toString()
        }
    }

    /**
     * Builds a migration path by greedy steps. On an upgrade, the keys at each step are read in
     * descending order, so the largest jump that does not pass the target wins. Example: from 1 to
     * 4 with steps at 1 to {2, 4} picks only the 1-to-4 migration. On a downgrade, ascending keys
     * pick the lowest allowed target. The same version gives an empty list, and the triggers are
     * still dropped and the hash still rewritten.
     */
    @Throws(IOException::class)
    fun onMigrate(dv: a4.c_2, from_from: Int, to: Int) {
        val configuration = payload as u3.d_2?
        if (configuration != null) {
            val migrationContainer = configuration.d
            var migrationList: Iterable<*>?
            if (from_from != to) {
                val upgrade = to > from_from
                val list = ArrayList<Any>()
                var currentStart = from_from
                migrationList = list
                while (if (upgrade) currentStart < to else currentStart > to) {
                    val migrationMap = (migrationContainer.migrations as LinkedHashMap<Int, TreeMap<Int, Any>>)[currentStart]
                    if (migrationMap != null) {
                        val keys = if (upgrade) migrationMap.descendingKeySet() else migrationMap.keys
                        var foundKeyInRange = false
                        for (key in keys) {
                            if (upgrade && currentStart + 1 <= key && key <= to || !upgrade && to <= key && key < currentStart
                            ) {
                                val migration = migrationMap[key]
                                list.add(migration!!)
                                currentStart = key
                                foundKeyInRange = true
                                break // break keys loop
                            }
                        }
                        if (foundKeyInRange) {
                            continue
                        }
                    }
                    // A version with no usable step stops the search and leads to the fallback
                    // below.
                    migrationList = null
                    break
                }
            } else {
                migrationList = emptyList<Any?>()
            }
            if (migrationList != null) {
                val triggerNames = c9.ListBuilder(10)
                // Any trigger with the room_fts_content_sync_ prefix is dropped before the
                // migrations run.
                dv.r("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cur ->
                    while (cur.moveToNext()) {
                        triggerNames.add(cur.getString(0))
                    }
                }
                for (name in triggerNames) {
                    val triggerName = name as String
                    if (triggerName.startsWith("room_fts_content_sync_", false)) {
                        dv.j("DROP TRIGGER IF EXISTS $triggerName")
                    }
                }
                for (migration in migrationList) {
                    (migration as v3.Migration).a(dv)
                }
                val validation = w5.i_2.j(dv)
                check(validation.a) { "Migration didn't properly handle: " + validation.b }
                dv.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                dv.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86254750241babac4b8d52996a675549')")
                return
            }
        }
        val j2 = payload as u3.d_2?
        if (j2 != null) {
            // If the flag computed from the k, j and l settings is false, the seven tables are
            // dropped and recreated. If it is true, the method falls through to the throw.
            val migrationRequired = if ((from_from <= to || !j2.k) && j2.j) {
                val nMigrationTo = j2.l
                nMigrationTo == null || !nMigrationTo.contains(from_from)
            } else {
                false
            }
            if (!migrationRequired) {
                dv.j("DROP TABLE IF EXISTS `Dependency`")
                dv.j("DROP TABLE IF EXISTS `WorkSpec`")
                dv.j("DROP TABLE IF EXISTS `WorkTag`")
                dv.j("DROP TABLE IF EXISTS `SystemIdInfo`")
                dv.j("DROP TABLE IF EXISTS `WorkName`")
                dv.j("DROP TABLE IF EXISTS `WorkProgress`")
                dv.j("DROP TABLE IF EXISTS `Preference`")
                w5.i_2.f(dv)
                return
            }
        }
        throw IllegalStateException("A migration from $from_from to $to was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.")
    }

    /**
     * Grows the array when the next entry does not fit. For example, 3 entries in 6 slots need 8.
     * s_2.d sees each pair before it is stored. Entry i sits at slots 2i and 2i+1.
     */
    fun put(key: Any?, value: Any?): MultiHolder {
        val minCapacity = (size + 1) * 2
        val entries = payload as Array<Any?>
        if (minCapacity > entries.size) {
            payload = Arrays.copyOf(
                    entries,
                    p7.BuilderCapacity.expandedCapacity(entries.size, minCapacity)
            )
        }
        p7.s_2.d(key, value)
        val current = payload as Array<Any?>
        val index = size
        current[index * 2] = key
        current[index * 2 + 1] = value
        size = index + 1
        return this
    }

    /**
     * Only a Collection can be pre-sized. Every element must be a Map.Entry, or the cast throws.
     */
    fun putAll(iterable: Iterable<*>): MultiHolder {
        if (iterable is Collection<*>) {
            val needed = (size + iterable.size) * 2
            val entries = payload as Array<Any?>
            if (needed > entries.size) {
                payload = Arrays.copyOf(
                        entries,
                        p7.BuilderCapacity.expandedCapacity(entries.size, needed)
                )
            }
        }
        for (element in iterable) {
            val entry = element as Map.Entry<*, *>
            put(entry.key, entry.value)
        }
        return this
    }

    /**
     * The iterator receives both the strategy in extra and this holder, then its strings are
     * collected into a read-only list.
     */
    fun split(sequence: CharSequence): List<String> {
        val i = extra as a6.i_2
        val matchResult = o7.SplittingIterator(
                i, this, sequence
        )
        val parts = ArrayList<String>()
        while (matchResult.hasNext()) {
            val next = matchResult.next() as String
            parts.add(next)
        }
        val result = Collections.unmodifiableList(parts)
        return result
    }

    /**
     * Only one helper can be registered, under a fixed tag. Once restoreState has set size above
     * 0, the new helper also gets a runnable posted to the main looper.
     */
    fun addCallback(callback: c6.ConnectionlessLifecycleHelper) {
        val callbacks = payload as MutableMap<String, c6.ConnectionlessLifecycleHelper>
        if (callbacks.containsKey("ConnectionlessLifecycleHelper")) {
            throw IllegalArgumentException(
                    "LifecycleCallback with tag ConnectionlessLifecycleHelper already added to this fragment."
            )
        }
        callbacks["ConnectionlessLifecycleHelper"] = callback
        if (size > 0) {
            b7.PlayServicesHandler(Looper.getMainLooper(), 4).post(
                    u7.LifecycleCallbackRunnable(5, this, callback, false)
            )
        }
    }

    /**
     * Each helper gets the sub-bundle saved under its own tag, or null when there is no saved
     * state.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        size = 1
        extra = savedInstanceState
        for (entry in (payload as Map<*, *>).entries) {
            (entry.value as c6.ConnectionlessLifecycleHelper).b(
                    savedInstanceState?.getBundle(entry.key as String?)
            )
        }
    }

    companion object {

        /**
         * The charset declared on the media type is used when there is one. A type with none, such
         * as text/plain, is encoded as UTF-8 and reparsed as "text/plain; charset=utf-8". The
         * result is a kind 6 holder.
         */
        @JvmStatic
        fun create(text: String, mediaType: ga.MediaType): MultiHolder {
            var charset: Charset = Charsets.UTF_8
            var contentType: ga.MediaType? = mediaType
            val declaredCharset = mediaType.a(null)
            // With no declared charset, the text is encoded with UTF-8 and "; charset=utf-8" is
            // appended to the type. If that type fails to parse, the content type is null.
            if (declaredCharset == null) {
                contentType = try {
                    l1.h_2.p("$mediaType; charset=utf-8")
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                charset = declaredCharset
            }
            val bytes = text.toByteArray(charset)
            val byteCount = bytes.size
            ha.ArrayRangeChecks.checkOffsetAndCount(bytes.size, 0, byteCount)
            return MultiHolder(contentType, byteCount, bytes, 6)
        }

        /**
         * extra holds one offset per table, and each offset is 1080 entries into the shared
         * payload array, so three tables start at 0, 1080 and 2160.
         */
        @JvmStatic
        fun fillTables(holder: MultiHolder, source: va.BitReader) {
            val count = (holder.extra as IntArray).size
            var offset = 0
            for (index in 0 until count) {
                (holder.extra as IntArray)[index] = offset
                va.Huffman.readHuffmanCode(holder.size, holder.payload as IntArray, offset, source)
                offset += 1080
            }
        }

        /**
         * Names equal to ":memory:" in any case, and names that are blank after trimming, are
         * skipped. A failed delete is only logged, never thrown.
         */
        @JvmStatic
        fun deleteDatabaseFile(fileName: String) {
            if (!fileName.equals(":memory:", ignoreCase = true)) {
                if (fileName.trim { it <= ' ' }.isEmpty()) {
                    return
                }
                Log.w("SupportSQLite", "deleting the database file: $fileName")
                try {
                    SQLiteDatabase.deleteDatabase(File(fileName))
                } catch (e: Exception) {
                    Log.w("SupportSQLite", "delete failed: ", e)
                }
            }
        }
    }
}
