/*
 * Keeps two untyped slots, primary and secondary, whose contents depend on the kind fixed at
 * construction. Methods cast those slots to the types they expect, so a method called on a holder
 * built for a different layout fails at the cast. The uses are separate: a WorkDatabase preference
 * table read by getLongValue and written by insertPreference, and an update-server reply or
 * request failure turned into a result map for the callback in primary. Others are a connection
 * result handed to a waiting thread, a name=value list rendered by toString, a cached
 * audio-offload flag, and a lazily created wake lock guarded by the holder's monitor.
 */
package app.combined

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.media.AudioFormat
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.PowerManager
import android.os.RemoteException
import android.util.Log
import androidx.fragment.app.p0_2
import androidx.fragment.app.u_2
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.Util
import androidx.media3.session.MediaSession
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import app.media.Logger
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import inject.ValueProvider
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import k1.t0_2
import org.json.JSONException
import org.json.JSONObject
import com.google.common.collect.ImmutableList

class TaggedHolder : ga.Callback, ValueProvider, f7.TaskCompleteListener, u7.SimpleFutureCallback {
    /**
     * Chooses the slot layout; toString switches on it (3 renders the add entries), and the
     * Context and Int constructors branch on it (18, 13, 15).
     */
    val kind: Int
    /**
     * Meaning depends on kind, for example the database, the entry list, the callback or the
     * Context; every accessor casts it unchecked.
     */
    var primary: Any? = null
    /**
     * Meaning depends on kind; several methods fill it lazily, such as the cached offload flag,
     * the read-only map, the parsed header and the wake lock.
     */
    var secondary: Any? = null

    /** Kind 10's wake lock, kept in secondary. */
    val resource: Any?
        get() = secondary

    constructor(kind: Int, primary: Any?) {
        this.kind = kind
        this.primary = primary
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Both slots stay null and the flag argument is ignored.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 18 keeps only the application context, so the caller's own Context is not retained.
     * Every other kind keeps the given context plus its package name, and a null context then
     * throws at the !!.
     */
    constructor(context: Context?, kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> this.primary = context?.applicationContext
            else -> {
                this.primary = context
                this.secondary = context!!.packageName
            }
        }
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        // Exactly one slot ends up non-null: primary for a platform IMessenger, secondary for the
        // compat proxy. Any other descriptor is logged and rejected with RemoteException, so no
        // half-built holder escapes.
        kind = 20
        // Reading the descriptor is itself a binder call and may throw RemoteException, which the
        // constructor declares.
        val interfaceDescriptor: String? = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".plus(interfaceDescriptor.toString()))
                throw RemoteException()
            }
            secondary = z5.MessengerCompatProxy(binder)
            primary = null
        }
    }

    /**
     * Kind 3: secondary is the object whose simple class name toString prints, and primary
     * collects the strings that add builds.
     */
    constructor(target: Any?) {
        kind = 3
        secondary = target
        primary = ArrayList<Any?>()
    }

    /**
     * Kind 1: secondary starts as an empty copy-on-write list. Its iterators work on a snapshot,
     * so a change to the list during a dispatch does not disturb that dispatch.
     */
    constructor(fragmentManager: p0_2) {
        kind = 1
        this.primary = fragmentManager
        secondary = CopyOnWriteArrayList<Any?>()
    }

    /**
     * Kind 0: the insertion adapter is built on the same database, so its insert joins the
     * transaction that insertPreference opens on primary.
     */
    constructor(database: WorkDatabase) {
        kind = 0
        this.primary = database
        secondary = PreferenceInsertionAdapter(database)
    }

    /**
     * 13 gives a mutable map for getReadOnlyMap to snapshot. 15 gives a 512-byte-initial stream
     * wrapped by a DataOutputStream, so bytes written through secondary collect in primary. Any
     * other kind gives a 500-byte direct buffer.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> primary = HashMap<Any?, Any?>()
            15 -> {
                val stream = ByteArrayOutputStream(512)
                primary = stream
                secondary = DataOutputStream(stream)
            }
            else -> primary = ByteBuffer.allocateDirect(500)
        }
    }

    /**
     * The list is copied, so later changes to source are not seen here. The int array is stored as
     * passed and stays shared with the caller.
     */
    constructor(source: ImmutableList<Any?>, values: IntArray) {
        kind = 11
        primary = ImmutableList.copyOf(source)
        secondary = values
    }

    /**
     * Kind 4: h and j read the callback from primary, and h also passes the store in secondary to
     * responseError.
     */
    constructor(updater: ee.forgr.capacitor_updater.BundleStore, callback: ee.forgr.capacitor_updater.RequestCallback) {
        kind = 4
        secondary = updater
        this.primary = callback
    }

    /**
     * The result is published before the condition opens, so a thread released by the open reads
     * the value stored here.
     */
    override fun b(o: Any?) {
        val result = o as MediaSession.ConnectionResult
        (primary as AtomicReference<Any?>).set(result)
        (secondary as ConditionVariable).open()
    }

    /**
     * On failure a rejected result is stored and the condition still opens, so the waiting thread
     * is released rather than left blocked.
     */
    override fun c(error: Throwable?) {
        (primary as AtomicReference<Any?>).set(MediaSession.ConnectionResult.reject())
        (secondary as ConditionVariable).open()
    }

    /**
     * Appends one "name=value" string for toString. value goes through toString, so null becomes
     * "null"; add("size", 3) stores "size=3". The builder is sized exactly: 4 + 1 + 1 = 6 chars.
     */
    fun add(name: String, value: Any?) {
        val nameLength = name.length
        val valueText = value.toString()
        val valueLength = valueText.length
        val entry = StringBuilder(nameLength + 1 + valueLength).append(name).append("=").append(valueText).toString()
        (primary as ArrayList<Any?>).add(entry)
    }

    /**
     * When y is non-null the same event is first re-dispatched through y.i().o with onlyRecursive
     * set to true, so it travels upward before this holder's own list is looked at. With an empty
     * list the method then returns normally.
     */
    fun dispatchOnFragmentActivityCreated(fragment: u_2, onlyRecursive: Boolean) {
        val parent = (primary as p0_2).y
        if (parent != null) {
            parent.i().o.dispatchOnFragmentActivityCreated(fragment, true)
        }
        // No registered callback entry can be handled here; any entry fails.
        val iterator = (secondary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same order as dispatchOnFragmentActivityCreated: upward re-dispatch with true first, then a
     * normal return only when the list is empty.
     */
    fun dispatchOnFragmentAttached(fragment: u_2, onlyRecursive: Boolean) {
        val manager = primary as p0_2
        val host = manager.w.j
        val parent = manager.y
        if (parent != null) {
            parent.i().o.dispatchOnFragmentAttached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Builds a fresh j5.MetadataBackendRegistry on each call from the Context held by primary and
     * the value secondary provides. That value must be a CreationContextFactory or the cast
     * throws.
     */
    override fun get(): Any {
        val context = (this.primary as a6.i_2).i as Context
        val o = (secondary as a6.i_2).get()
        return j5.MetadataBackendRegistry(context, o as CreationContextFactory)
    }

    /**
     * Turns a server reply into one map for the callback's c. A normal exit from the reported
     * block closes the body and returns. A JSONException escaping it becomes the parse_error map
     * at the bottom. Any other throwable closes the body and propagates without a callback.
     */
    @Throws(EOFException::class)
    override fun h(response: ga.Response) {
        val statusCode = response.k
        val updater = secondary as ee.forgr.capacitor_updater.BundleStore
        val callback = this.primary as ee.forgr.capacitor_updater.RequestCallback
        val parseError = try {
            val body = response.n
            try {
                // Leaving this block means a result was reported; the body is closed afterwards.
                run reported@{
                    // A missing body counts as empty text, which skips parsing and leaves json
                    // null.
                    val text = if (body != null) body.i() else ""
                    // Text that isn't a JSON object gives null here instead of throwing, so the
                    // branch below decides what to report.
                    val json: JSONObject? = if (!text.isEmpty()) {
                        try {
                            JSONObject(text)
                        } catch (ignored: JSONException) {
                            null
                        }
                    } else {
                        null
                    }
                    // A body with neither an error nor a kind field is not treated as a structured
                    // server error; the checks below run in order and the first match reports.
                    if (json == null || (!json.has("error") && !json.has("kind"))) {
                        val errorInfo = ee.forgr.capacitor_updater.BundleStore.responseError(updater, response, text)
                        // A problem found by responseError wins over the status check and is
                        // reported with its own message and error text.
                        if (errorInfo.h) {
                            val map = HashMap<String, Any?>()
                            map["message"] = errorInfo.j as String
                            map["error"] = errorInfo.i as String
                            map["kind"] = "failed"
                            map["statusCode"] = statusCode
                            callback.c(map)
                            return@reported
                        }
                        // Otherwise, when e() is false, a generic response_error carries the
                        // status code, for example "Server error: 500".
                        if (!response.e()) {
                            val map = HashMap<String, Any?>()
                            map["message"] = "Server error: $statusCode"
                            map["error"] = "response_error"
                            map["kind"] = "failed"
                            map["statusCode"] = statusCode
                            callback.c(map)
                            return@reported
                        }
                        // Non-JSON text becomes an error only here. The JSONException leaves the
                        // block, the body is closed on the way out, and the outer catch reports it
                        // as parse_error.
                        if (json == null) {
                            throw JSONException("Response is not a JSON object")
                        }
                        val map = HashMap<String, Any?>()
                        map["statusCode"] = statusCode
                        val iterator = json.keys()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            if (json.has(key)) {
                                // session_key is renamed sessionKey and every other key is copied
                                // as is. statusCode is set before the loop, so a body key named
                                // statusCode overwrites it.
                                if ("session_key" == key) {
                                    map["sessionKey"] = json.get(key)
                                    continue
                                }
                                map[key] = json.get(key)
                            }
                        }
                        callback.c(map)
                        return@reported
                    }
                    // For any status but 429, a body with error or kind is passed through field by
                    // field. A missing or JSON-null message becomes a fixed placeholder, and
                    // absent error, kind or version keys are left out of the map.
                    if (statusCode != 429) {
                        val map = HashMap<String, Any?>()
                        if (json.has("error") && !json.isNull("error")) {
                            map["error"] = json.getString("error")
                        }
                        if (json.has("kind") && !json.isNull("kind")) {
                            map["kind"] = json.getString("kind")
                        }
                        if (json.has("message") && !json.isNull("message")) {
                            map["message"] = json.getString("message")
                        } else {
                            map["message"] = "server did not provide a message"
                        }
                        if (json.has("version") && !json.isNull("version")) {
                            map["version"] = json.getString("version")
                        }
                        map["statusCode"] = statusCode
                        callback.c(map)
                        return@reported
                    }
                    // For 429, non-empty text from responseError takes precedence over the body.
                    // Empty text falls back to the body's fields, then to too_many_requests and
                    // "Too many requests".
                    val errorInfo = ee.forgr.capacitor_updater.BundleStore.responseError(updater, response, text)
                    val map = HashMap<String, Any?>()
                    map["error"] = if ((errorInfo.i as String).isEmpty()) json.optString("error", "too_many_requests") else errorInfo.i as String
                    map["message"] = if ((errorInfo.j as String).isEmpty()) json.optString("message", "Too many requests") else errorInfo.j as String
                    if (json.has("kind") && !json.isNull("kind")) {
                        map["kind"] = json.getString("kind")
                    } else {
                        map["kind"] = "failed"
                    }
                    if (json.has("version") && !json.isNull("version")) {
                        map["version"] = json.getString("version")
                    }
                    map["statusCode"] = statusCode
                    callback.c(map)
                }
            } catch (error: Throwable) {
                // On any throw the body is closed before rethrowing. A failure while closing is
                // attached as suppressed, so the original error is the one that surfaces.
                if (body != null) {
                    try {
                        body.close()
                    } catch (closeError: Throwable) {
                        error.addSuppressed(closeError)
                    }
                }
                throw error
            }
            // Normal exit: close the body if there is one and skip the parse-error report below.
            if (body == null) {
                return
            }
            body.close()
            return
        } catch (e: JSONException) {
            e
        }
        // Unlike the maps built from the response, this one carries no statusCode.
        val map = HashMap<String, Any?>()
        map["message"] = "JSON parse error: " + parseError.message
        map["error"] = "parse_error"
        map["kind"] = "failed"
        callback.c(map)
    }

    fun dispatchOnFragmentDestroyed(fragment: u_2, onlyRecursive: Boolean) {
        val parent = (primary as p0_2).y
        if (parent != null) {
            parent.i().o.dispatchOnFragmentDestroyed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Request failures go to the same callback with error network_error and kind failed, and the
     * map has no statusCode.
     */
    override fun j(error: IOException) {
        val map = HashMap<String, Any?>()
        map["message"] = "Request failed: " + error.message
        map["error"] = "network_error"
        map["kind"] = "failed"
        (primary as ee.forgr.capacitor_updater.RequestCallback).c(map)
    }

    /**
     * Forwards upward with onlyRecursive true before checking the local list, the same as the
     * other dispatch methods.
     */
    fun dispatchOnFragmentDetached(fragment: u_2, onlyRecursive: Boolean) {
        val parent = (primary as p0_2).y
        if (parent != null) {
            parent.i().o.dispatchOnFragmentDetached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Upward re-dispatch first, then the local list is checked; an empty list returns normally.
     */
    fun dispatchOnFragmentPaused(fragment: u_2, onlyRecursive: Boolean) {
        val parent = (primary as p0_2).y
        if (parent != null) {
            parent.i().o.dispatchOnFragmentPaused(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same two steps as the other dispatch methods: pass the event up with true, then return only
     * if the list is empty.
     */
    fun dispatchOnFragmentPreCreated(fragment: u_2, onlyRecursive: Boolean) {
        val parent = (primary as p0_2).y
        if (parent != null) {
            parent.i().o.dispatchOnFragmentPreCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Upward re-dispatch runs before the local check, so an ancestor sees the pre-attach event
     * even when this call then throws on a list entry.
     */
    fun dispatchOnFragmentPreAttached(fragment: u_2, onlyRecursive: Boolean) {
        val manager = primary as p0_2
        val host = manager.w.j
        val parent = manager.y
        if (parent != null) {
            parent.i().o.dispatchOnFragmentPreAttached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Upward re-dispatch with true, then a normal return only when the list is empty.
     */
    fun dispatchOnFragmentResumed(fragment: u_2, onlyRecursive: Boolean) {
        val parent = (primary as p0_2).y
        if (parent != null) {
            parent.i().o.dispatchOnFragmentResumed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Once the task completes, its completion source is removed from owner.e while holding
     * owner.f. The removal is therefore serialized with any other code synchronized on that
     * object.
     */
    override fun p(result: Task<Any?>) {
        val owner = primary as m7.StoreServiceConnection
        val listener = secondary as TaskCompletionSource<*>
        synchronized(owner.f) {
            owner.e.remove(listener)
        }
    }

    /**
     * Passes the event up with true first, then returns normally only for an empty list.
     */
    fun dispatchOnFragmentSaveInstanceState(fragment: u_2, onlyRecursive: Boolean) {
        val parent = (primary as p0_2).y
        if (parent != null) {
            parent.i().o.dispatchOnFragmentSaveInstanceState(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * bundle is handed unchanged to the upward call; otherwise this follows the other dispatch
     * methods.
     */
    fun dispatchOnFragmentCreated(fragment: u_2, bundle: Bundle?, onlyRecursive: Boolean) {
        val parent = (primary as p0_2).y
        if (parent != null) {
            parent.i().o.dispatchOnFragmentCreated(fragment, bundle, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Upward re-dispatch first, then the empty-list check decides whether the method returns
     * normally.
     */
    fun dispatchOnFragmentStarted(fragment: u_2, onlyRecursive: Boolean) {
        val parent = (primary as p0_2).y
        if (parent != null) {
            parent.i().o.dispatchOnFragmentStarted(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same order as the other dispatch methods: forward with true, then check the local list.
     */
    fun dispatchOnFragmentStopped(fragment: u_2, onlyRecursive: Boolean) {
        val parent = (primary as p0_2).y
        if (parent != null) {
            parent.i().o.dispatchOnFragmentStopped(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * For kind 3, a holder over a Foo with add("a", 1) and add("b", 2) prints "Foo{a=1, b=2}":
     * entries in insertion order with ", " only between them. An empty list gives "Foo{}", and
     * other kinds use Object's default.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> {
                val builder = StringBuilder(100)
                // Kind 3 requires secondary to be non-null, or the !! throws.
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val list = primary as ArrayList<*>
                val size = list.size
                for (index in 0 until size) {
                    builder.append(list[index] as String)
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Upward re-dispatch with true, then a normal return only for an empty list.
     */
    fun dispatchOnFragmentViewDestroyed(fragment: u_2, onlyRecursive: Boolean) {
        val parent = (primary as p0_2).y
        if (parent != null) {
            parent.i().o.dispatchOnFragmentViewDestroyed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<Any?>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Needs API 29 or later and a known sample rate, otherwise the result is v1.h_2.d. The
     * variable-rate flag is worked out once and cached in secondary. After that, the platform
     * offload query for the running API level decides the result, with v1.h_2.d on every refusal.
     */
    fun getAudioOffloadSupport(format: k1.u_2, attributes: k1.AudioAttributesWrapper): v1.h_2 {
        val sampleRate = format.L
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 29 && sampleRate != -1) {
            val context = this.primary as Context?
            val cached = secondary as Boolean?
            val variableRateSupported: Boolean
            // Once secondary holds a Boolean, the audio parameters are not queried again. Without
            // a context, false is cached.
            if (cached != null) {
                variableRateSupported = cached
            } else {
                if (context != null) {
                    val parameters = l1.h_2.q(context).getParameters("offloadVariableRateSupported")
                    // Only the exact reply "offloadVariableRateSupported=1" counts as supported;
                    // null or any other text caches false.
                    secondary = parameters != null && parameters == "offloadVariableRateSupported=1"
                } else {
                    secondary = java.lang.Boolean.FALSE
                }
                variableRateSupported = secondary as Boolean
            }
            val mimeType = format.p!!
            val encoding = t0_2.b(mimeType, format.l)
            // A zero encoding, or one the running API level does not know yet, ends with the
            // fallback result.
            if (encoding != 0 && sdkInt >= Util.getApiLevelThatAudioFormatIntroducedAudioEncoding(encoding)) {
                var channelMask = format.K
                // -1 marks an unset mask, so one is derived from format.J through
                // Util.getAudioTrackChannelConfig.
                if (channelMask == -1) {
                    channelMask = Util.getAudioTrackChannelConfig(format.J)
                }
                if (channelMask == 0) {
                    return v1.h_2.d
                }
                val audioFormat: AudioFormat
                // The platform builder rejects invalid rate, mask or encoding combinations with
                // IllegalArgumentException, which here means no offload.
                try {
                    audioFormat = AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build()
                } catch (ignored: IllegalArgumentException) {
                    return v1.h_2.d
                }
                if (sdkInt >= 33) {
                    val directPlaybackSupport = AudioManager.getDirectPlaybackSupport(audioFormat, attributes.c())
                    // API 33+: bit 1 is the offload flag, and both bits set (3, the platform's
                    // gapless-offload value) mark full support.
                    if ((directPlaybackSupport and 1) == 0) {
                        return v1.h_2.d
                    }
                    val fullySupported = (directPlaybackSupport and 3) == 3
                    val builder = b3.e_2()
                    builder.a = true
                    builder.b = fullySupported
                    builder.c = variableRateSupported
                    return builder.a()
                }
                if (sdkInt >= 31) {
                    // API 31–32: 0 means not supported; any other value counts as supported.
                    val playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, attributes.c())
                    if (playbackOffloadSupport == 0) {
                        return v1.h_2.d
                    }
                    val builder = b3.e_2()
                    val fullySupported = sdkInt > 32 && playbackOffloadSupport == 2
                    builder.a = true
                    builder.b = fullySupported
                    builder.c = variableRateSupported
                    return builder.a()
                }
                // API 29–30 only answers yes or no, so builder.b stays at its default.
                if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.c())) {
                    return v1.h_2.d
                }
                val builder = b3.e_2()
                builder.a = true
                builder.c = variableRateSupported
                return builder.a()
            }
            return v1.h_2.d
        }
        return v1.h_2.d
    }

    /**
     * Returns null both when no row matches and when long_value is SQL NULL. The cursor is closed
     * and the query released in finally, even if reading fails.
     */
    fun getLongValue(key: String): Long? {
        val query = u3.RoomSQLiteQueryWrapper.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.h(1, key)
        val database = this.primary as WorkDatabase
        // Calls from the main thread are rejected before any database work.
        database.assertNotMainThread()
        val cursor: Cursor = v4.RoomDbUtil.query(database, query, false)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.i()
        }
    }

    /**
     * The first call copies primary into an unmodifiable map and caches it in secondary. Later
     * changes to primary are not reflected, because nothing in this class clears the cache. The
     * lock stops two threads from building two snapshots.
     */
    @Synchronized
    fun getReadOnlyMap(): Map<*, *> {
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<*, *>))
        }
        return secondary as Map<*, *>
    }

    /**
     * Insert and commit share one transaction. If insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the transaction back.
     */
    fun insertPreference(preference: Preference) {
        val database = this.primary as WorkDatabase
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (secondary as PreferenceInsertionAdapter).insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Every entry must be an o1.Obu or the cast throws. secondary ends up holding the header from
     * the last entry whose a equals 1. If that entry fails to parse, null is stored and any
     * earlier header is discarded; with no such entry, secondary is unchanged.
     */
    fun updateFromEntries(list: ArrayList<*>) {
        for (index in 0 until list.size) {
            if ((list[index] as o1.Obu).a == 1) {
                val entry = list[index] as o1.Obu
                var parsed: o1.SequenceHeader? = null
                try {
                    parsed = o1.SequenceHeader(entry)
                } catch (ignored: o1.NotYetImplementedException) {
                }
                secondary = parsed
            }
        }
    }

    companion object {
        @JvmStatic
        fun bindReviewService(holder: TaggedHolder, context: Context, onResult: (Any) -> Unit, connection: ServiceConnection) {
            // When neither of the two package names passes f4.a_2.n, the caller gets fb.a_2(2) and
            // nothing is bound.
            if (!f4.a_2.n(context, "ru.vk.store.qa") && !f4.a_2.n(context, "ru.vk.store")) {
                onResult(fb.a_2(2))
                return
            }
            val intent = Intent("ru.vk.store.provider.review.RemoteReviewFlowProvider")
            val list: List<ResolveInfo> = context.packageManager.queryIntentServices(intent, 0)
            val name: ComponentName? = bb.k_2.e(list)
            // No service resolved for the action, or none chosen by bb.k_2.e, gives fb.a_2(3) and
            // no binding.
            if (name == null) {
                onResult(fb.a_2(3))
                return
            }
            // Setting the component makes the intent explicit, which bindService requires on
            // current Android.
            intent.component = name
            // Flag 1 is BIND_AUTO_CREATE, so the service is started if needed. Results arrive
            // through connection, not onResult.
            context.bindService(intent, connection, 1)
        }

        /**
         * The lock is created on the first enabled call and held only while enabled and stayAwake
         * are both true; every other call releases it. For example, (true, true) acquires, (true,
         * false) releases but keeps the lock, and (false, x) before creation does nothing.
         */
        @JvmStatic
        fun updateWakeLock(holder: TaggedHolder, enabled: Boolean, stayAwake: Boolean) {
            // Locking on the holder stops two threads from each creating a wake lock and
            // serializes acquire and release.
            synchronized(holder) {
                if (enabled && (holder.secondary as PowerManager.WakeLock?) == null) {
                    // A denied permission or a missing PowerManager leaves secondary null, so a
                    // later enabled call tries again.
                    if ((holder.primary as Context).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                        Logger.logWarning("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback")
                        return
                    }
                    val powerManager = (holder.primary as Context).getSystemService("power") as PowerManager?
                    if (powerManager == null) {
                        Logger.logWarning("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                        return
                    }
                    // Level 1 is PARTIAL_WAKE_LOCK, which keeps the CPU running. Turning off
                    // reference counting means one release undoes any number of acquires.
                    val lock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager")
                    holder.secondary = lock
                    lock.setReferenceCounted(false)
                }
                val wakeLock = holder.secondary as PowerManager.WakeLock? ?: return
                if (enabled && stayAwake) {
                    // No timeout is given, so the lock is held until a later call releases it.
                    wakeLock.acquire()
                } else {
                    wakeLock.release()
                }
            }
        }
    }

}
