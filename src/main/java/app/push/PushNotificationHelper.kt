/*
 * Wraps one of many unrelated payloads chosen by an integer kind, and each method casts payload to
 * the type it needs, so calling a method that does not match the constructor used fails at that
 * cast. The largest group reads push message data from a Bundle: getNotificationValue resolves a
 * key with a fallback from the short "gcm.n." prefix to the long "gcm.notification." prefix, and
 * the typed getters for integers, booleans, JSON arrays, lights, vibration, event time and
 * localized text all go through it. Other kinds complete a shared ResultHolder once, update a
 * StateCell with a compare-and-set loop, release a CountDownLatch, forward MediaCodec and
 * ContentInfo calls, and deliver activity results. The companion checks package signing
 * certificates against known lists and lazily builds a single shared instance.
 */
package app.push

import android.app.Notification
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.Color
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.f0_2
import androidx.fragment.app.FragmentMenuProvider
import androidx.fragment.app.LaunchedFragmentRecord
import async.CompletionNotifier
import async.ResultHolder
import backends.ComponentFactory
import base.KeyValue
import base.LazyValue
import app.base.Outcome
import calls.ServiceCall
import callbacks.ValueCallback
import checks.Checks
import clock.ClockSource
import collect.ArrayFixedList
import com.android.billingclient.api.ProxyBillingActivityV2
import combine.BiMapper
import core.ArrayChecks
import core.ContextComponent
import core.ContextHolder
import crypto.CryptoData
import db.SenderInitializer
import dispatch.DispatcherHolder
import errors.UnexpectedStateException
import events.Event
import events.EventSender
import factories.IndexedFactory
import flow.FlowStep
import flowops.FlowOps
import functions.Mapper
import handlers.EventHook
import inject.CachedProviders
import inject.ValueProvider
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.concurrent.CountDownLatch
import launch.Launcher
import maps.MapFactory
import media.InputBufferQueue
import menu.MenuCallback
import menu.MenuModel
import org.json.JSONArray
import org.json.JSONException
import remote.ParcelWriter
import remote.RemoteApi
import remote.RemoteClient
import remote.RemoteService
import remote.TaskResultBinder
import requests.Request
import result.LaunchResult
import result.LaunchResultCallback
import app.result.ResultUtils
import singletons.Singletons
import state.StateCell
import store.EntryStore
import symbols.Symbols
import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener
import tasks.TaskSource
import ui.DoneState
import ui.IdleState
import ui.ProgressState
import ui.States
import ui.UiState
import util.CompositeFactory
import util.LinkedFactory
import util.Listeners
import view.ContentData
import widget.OverflowPresenter
import widget.WidgetHook
import wiring.WrappedFactory

/**
 * Multi-purpose helper whose behaviour depends on [kind]: it wraps push notification data,
 * content info, media codecs, listeners and several callbacks held in [payload].
 */
class PushNotificationHelper(
    @JvmField val kind: Int,
    @JvmField var payload: Any?
) : LaunchResultCallback, InputBufferQueue, SuccessListener, FailureListener, CancelListener, ValueProvider,
    WidgetHook, ContentData, ComponentFactory, MenuCallback, BiMapper, ServiceCall, EventHook {

    /**
     * Request-wrapping form with kind 21; accept later writes this payload into the outgoing
     * parcel.
     */
    constructor(api: RemoteApi, request: Request) : this(21, request)

    constructor(context: Context, kind: Int) : this(kind, null) {
        // Kind 26 stores a lazily built sender that reportLaunchError resolves on first use; every
        // other kind, including 0 used by getInstance, keeps the application context instead of
        // the passed context.
        payload = when (kind) {
            26 -> LazyValue(SenderInitializer(context, 2))
            else -> context.applicationContext
        }
    }

    /**
     * Builds a chain of cached providers, each layer wrapping earlier ones, and keeps only the
     * outermost wrapped provider as payload.
     */
    constructor(holder: ContextHolder) : this(9, null) {
        val root = f0_2(7, holder)
        val first = CachedProviders.of(IndexedFactory(6, root))
        val linked = CachedProviders.of(LinkedFactory(root, first, false))
        // This nested helper of kind 8 holds root as its payload, which is the object its create
        // method later casts and reads.
        val nested = CachedProviders.of(PushNotificationHelper(8, root))
        val combined = CachedProviders.of(CompositeFactory(linked, nested, root, 9))
        payload = CachedProviders.of(WrappedFactory(8, combined))
    }

    /**
     * Only kinds 3, 6 and 22 get a payload here; any other kind leaves payload null until it is
     * assigned.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            3 -> payload = EntryStore()
            // With a count of 1, the first of onSuccess, onFailure or onCanceled releases waiters;
            // later count-downs have no further effect.
            6 -> payload = CountDownLatch(1)
            // The cell starts at States.INITIAL, which updateState treats like idle and replaces
            // unconditionally.
            22 -> payload = StateCell(States.INITIAL)
            else -> {}
        }
    }

    constructor(data: Bundle?) : this(19, null) {
        // A null bundle is rejected up front; the stored value is a copy, so later puts on the
        // caller's bundle do not show through.
        if (data == null) {
            throw NullPointerException("data")
        }
        payload = Bundle(data)
    }

    constructor(notification: Notification) : this(18, notification)

    constructor(info: ContentInfo) : this(11, info)

    companion object {
        // Single shared helper; getInstance writes it only while holding the class lock.
        @JvmField
        var instance: PushNotificationHelper? = null

        /**
         * 判断消息数据中 "gcm.n.e"（或 "gcm.notification.e"）是否为 "1"
         */
        @JvmStatic
        fun hasNotificationFlag(data: Bundle): Boolean {
            // True only when the short key gcm.n.e or its long form gcm.notification.e holds
            // exactly the string 1; any other value, including true, gives false.
            return "1" == data.getString("gcm.n.e") ||
                    "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        /**
         * 去掉 key 的 "gcm.n." 前缀
         */
        @JvmStatic
        fun stripNotificationPrefix(key: String): String {
            // Example: gcm.n.title becomes title, while gcm.notification.title is returned
            // unchanged because only the six-character short prefix is removed.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        /**
         * 检查包的签名证书是否属于已知的 Google 证书
         */
        @JvmStatic
        fun isGoogleSigned(info: PackageInfo?, trustExtended: Boolean): Boolean {
            var useExtended = trustExtended
            if (info != null) {
                // For the two store and services packages, extended trust is kept only when the
                // application flags share at least one bit with 0x81; for any other package the
                // flag passes through as given.
                if (useExtended && ("com.android.vending" == info.packageName
                            || "com.google.android.gms" == info.packageName)
                ) {
                    val applicationInfo = info.applicationInfo
                    useExtended = !(applicationInfo == null || (applicationInfo.flags and 0x81) == 0)
                }
                try {
                    // The expected list is chosen after the extended flag is settled, so a store
                    // package failing the flag check is compared with release certificates only.
                    val expected = if (useExtended) KnownCertificates.extendedCertificates else KnownCertificates.releaseCertificates
                    val sdkInt = Build.VERSION.SDK_INT
                    val history: ArrayFixedList
                    // Before API 28 only PackageInfo.signatures is read; exactly one signature is
                    // accepted and any other count yields an empty history.
                    if (sdkInt < 28) {
                        val signatures = info.signatures
                        var bytes: ByteArray? = null
                        if (signatures != null && signatures.size == 1) {
                            bytes = signatures[0].toByteArray()
                        }
                        if (bytes != null) {
                            val items = arrayOf<Any?>(bytes)
                            ArrayChecks.checkElementsNotNull(1, items)
                            history = ArrayFixedList(1, items)
                        } else {
                            history = ArrayFixedList.EMPTY
                        }
                    } else {
                        val signingInfo = info.signingInfo
                        // From API 28 the full signing history is used, but only for a single
                        // signer; multiple signers or a missing history give an empty list.
                        if (signingInfo != null && !signingInfo.hasMultipleSigners()
                            && signingInfo.signingCertificateHistory != null
                        ) {
                            // Collects each certificate's bytes into a growable array that starts
                            // at capacity 4.
                            var items = arrayOfNulls<Any>(4)
                            val certificateHistory = signingInfo.signingCertificateHistory
                            val length = certificateHistory.size
                            var index = 0
                            var count = 0
                            while (index < length) {
                                val bytes = certificateHistory[index].toByteArray()
                                val capacity = items.size
                                val newCount = count + 1
                                if (newCount < 0) {
                                    throw IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements")
                                }
                                var newCapacity: Int
                                if (newCount <= capacity) {
                                    newCapacity = capacity
                                } else {
                                    // Growth is about one and a half times plus one: with capacity
                                    // 4 and a fifth item, newCapacity is 2 + 4 + 1 = 7, so the
                                    // array is copied once.
                                    newCapacity = (capacity shr 1) + capacity + 1
                                    if (newCapacity < newCount) {
                                        // When the 1.5x step is still too small, the capacity
                                        // becomes twice the highest set bit of the current count.
                                        val highestOneBit = Integer.highestOneBit(count)
                                        newCapacity = highestOneBit + highestOneBit
                                    }
                                    // An overflowed capacity is clamped to Int.MAX_VALUE instead
                                    // of going negative.
                                    if (newCapacity < 0) {
                                        newCapacity = Int.MAX_VALUE
                                    }
                                }
                                if (newCapacity > capacity) {
                                    items = Arrays.copyOf(items, newCapacity)
                                }
                                items[count] = bytes
                                index++
                                count = newCount
                            }
                            // A zero count, as for an empty history array, maps to the shared
                            // empty list.
                            history = if (count == 0) ArrayFixedList.EMPTY else ArrayFixedList(count, items)
                        } else {
                            history = ArrayFixedList.EMPTY
                        }
                    }
                    // An empty history is raised as IllegalArgumentException so the catch below
                    // falls back to comparing the single signature directly.
                    if (history.isEmpty()) {
                        throw IllegalArgumentException("Unable to obtain package certificate history.")
                    }
                    val list = history.asList()
                    val size = list.size
                    var position = 0
                    // The outer loop walks each history entry; the inner do-while scans the
                    // expected list and returns true on the first byte-for-byte match, moving to
                    // the next entry only when the expected list is exhausted.
                    outer@ while (position < size) {
                        val bytes = list[position] as ByteArray
                        val iterator = expected.listIterator(0)
                        do {
                            val hasNext = iterator.hasNext()
                            val nextPosition = position + 1
                            if (!hasNext) {
                                position = nextPosition
                                continue@outer
                            }
                        } while (!Arrays.equals(bytes, iterator.next() as ByteArray))
                        return true
                    }
                    // Reached only when no history entry matched any expected certificate.
                    return false
                } catch (e: IllegalArgumentException) {
                    Log.i("GoogleSignatureVerifier", "package info is not set correctly")
                    // The fallback compares against all known signatures in extended mode but only
                    // the first one otherwise; no match returns false, while any match falls
                    // through to return true.
                    if ((if (useExtended) findSignature(info, *KnownCertificates.signatures)
                        else findSignature(info, KnownCertificates.signatures[0])) == null
                    ) {
                        return false
                    }
                }
                return true
            }
            // A null PackageInfo is never treated as signed.
            return false
        }

        /**
         * 在候选证书中查找与包的唯一签名相同的证书
         */
        @JvmStatic
        fun findSignature(info: PackageInfo, vararg candidates: CertificateData): CertificateData? {
            // Only the legacy signatures field is read here; a missing field returns null, and any
            // count other than one returns null after the warning.
            val signatures = info.signatures
            if (signatures != null) {
                if (signatures.size != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }
                val actual = RawCertificateData(signatures[0].toByteArray())
                for (i in candidates.indices) {
                    // The matching candidate object itself is returned, not a wrapper of the
                    // package's bytes, so the caller can see which known certificate matched.
                    if (candidates[i].equals(actual)) {
                        return candidates[i]
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getInstance(context: Context): PushNotificationHelper? {
            // The first creation registers the application context with CertificateRegistry; a
            // later registration attempt only logs a warning and keeps the first context.
            Checks.checkNotNull(context)
            // Locks are taken in the order helper class, then registry class.
            synchronized(PushNotificationHelper::class.java) {
                if (instance == null) {
                    synchronized(CertificateRegistry::class.java) {
                        if (CertificateRegistry.context == null) {
                            CertificateRegistry.context = context.applicationContext
                        } else {
                            Log.w("GoogleCertificates", "GoogleCertificates has been initialized already")
                        }
                    }
                    instance = PushNotificationHelper(context, 0)
                }
            }
            return instance
        }
    }

    /**
     * 获取消息 key 对应的字符串值；key 不存在且以 "gcm.n." 开头时，尝试 "gcm.notification." 前缀的键
     */
    fun getNotificationValue(key: String): String? {
        var key = key
        // Requires the Bundle payload of kind 19; the long-prefix fallback applies only when the
        // exact key is absent and starts with gcm.n.
        val bundle = payload as Bundle
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val shortKey = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            // Example: if gcm.n.title is missing but gcm.notification.title exists, the latter is
            // read; if neither exists, the original key is read and getString yields null.
            if (bundle.containsKey(shortKey)) {
                key = shortKey
            }
        }
        return bundle.getString(key)
    }

    /**
     * 获取表示振动时间的长整型数组
     *
     * @return 表示振动时间的数组，无效或不存在时返回 null
     */
    fun getVibrateTimings(): LongArray? {
        // A missing or malformed array already yields null through getJsonArray, before any length
        // check.
        val vibrateTimingsJsonArray = getJsonArray("gcm.n.vibrate_timings") ?: return null
        try {
            // At least two entries are required, so a single value such as [200] is rejected and
            // logged.
            if (vibrateTimingsJsonArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val numTimings = vibrateTimingsJsonArray.length()
            val vibrateTimings = LongArray(numTimings)
            for (i in 0 until numTimings) {
                // optLong does not throw on non-numeric entries, so [0, "x", 100] becomes 0, 0,
                // 100.
                vibrateTimings[i] = vibrateTimingsJsonArray.optLong(i)
            }
            return vibrateTimings
        } catch (ignored: JSONException) {
        } catch (ignored: NumberFormatException) {
        }
        Log.w(
            "NotificationParams",
            "User defined vibrateTimings is invalid: $vibrateTimingsJsonArray. Skipping setting vibrateTimings."
        )
        return null
    }

    /**
     * 返回一份新的 Bundle 拷贝，只保留以 "google.c.a." 开头的键和 'from' 键
     *
     * @return 过滤后的消息拷贝
     */
    fun filterBundle(): Bundle {
        // The copy is edited while the original's key set is iterated, so removals never touch the
        // collection being walked.
        val filteredBundle = Bundle(payload as Bundle)
        for (key in (payload as Bundle).keySet()) {
            // Example: keys from, google.c.a.e and gcm.n.title leave only from and google.c.a.e.
            if (!key.startsWith("google.c.a.") && key != "from") {
                filteredBundle.remove(key)
            }
        }
        return filteredBundle
    }

    fun reportLaunchError(e: Exception) {
        // Example: an IllegalStateException with message x and no cause is described as
        // IllegalStateException || x ||| null.
        val description = if (e is ActivityNotFoundException) "ActivityLauncher.ActivityNotFoundException"
        else if (e is IntentSender.SendIntentException) "ActivityLauncher.SendIntentException"
        else kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(e.javaClass).simpleName + " || " + e.message + " ||| " + e.cause
        // The event carries a single errorDescription entry built from the description above.
        val params = MapFactory.of(KeyValue("errorDescription", description))
        val event = Event("launchActivity.error", params)
        // Requires the kind 26 payload; the lazy value builds the sender on its first use.
        val sent = ((payload as LazyValue).value() as EventSender).send(event)
        val onDispatcher = FlowOps.onContext(sent, DispatcherHolder.current())
        val errorHandler = Singletons.errorHandler
        Launcher.launchIn(FlowStep(onDispatcher, errorHandler), Singletons.scope)
    }

    fun completeWithError(e: Throwable) {
        val holder = payload as ResultHolder
        // Completion is first-wins under the holder's lock: once result is set, later errors and
        // values are ignored silently.
        synchronized(holder) {
            if (holder.result == null) {
                val failure = ResultUtils.failure(e)
                holder.result = Outcome(failure)
                // Result listeners are notified before completion listeners, and both while the
                // lock is still held.
                Listeners.notifyEach(holder.resultListeners as ArrayList<*>, CompletionNotifier(holder, e, 1))
                Listeners.notifyEach(holder.completionListeners as ArrayList<*>, CompletionNotifier(holder, e, 0))
                return
            }
        }
    }

    fun complete(value: Any?) {
        val holder = payload as ResultHolder
        synchronized(holder) {
            if (holder.result == null) {
                // A null value is still wrapped in Outcome, so the holder counts as completed even
                // for a null result.
                holder.result = Outcome(value)
                Listeners.notifyEach(holder.resultListeners as ArrayList<*>, ValueCallback(3, holder, value))
                Listeners.notifyEach(holder.completionListeners as ArrayList<*>, CompletionNotifier(holder, null, 0))
                return
            }
        }
    }

    /**
     * Alias for completeWithError, with the same first-wins behaviour; setResult below likewise
     * forwards to complete.
     */
    fun setError(e: Throwable) {
        completeWithError(e)
    }

    fun setResult(value: Any?) {
        complete(value)
    }

    /**
     * 用新状态原子地更新当前状态：空闲或初始状态直接替换，进行中的状态只在级别更高时替换
     */
    fun updateState(newState: UiState) {
        // Lock-free update: reads the current state, computes a replacement and retries until
        // compareAndSet succeeds against the value it read.
        val cell = payload as StateCell
        var current: Any?
        var update: Any?
        do {
            current = StateCell.STATE.get(cell)
            // Symbols.NULL is the stored form of a null state; it is turned into null for the
            // checks and back again before the compare.
            update = Symbols.NULL
            if (current === update) {
                current = null
            }
            var next = current as UiState?
            if (if (next is IdleState) false else next != States.INITIAL) {
                // A progress state only moves forward: at level 2, a new state of level 3 replaces
                // it, while level 2 or 1 keeps it. A DoneState is never replaced, and any other
                // state type throws.
                if (next !is ProgressState) {
                    if (next !is DoneState) {
                        throw UnexpectedStateException()
                    }
                } else if (newState.level > next.level) {
                    next = newState
                }
            } else {
                next = newState
            }
            if (current == null) {
                current = Symbols.NULL
            }
            if (next != null) {
                update = next
            }
        } while (!cell.compareAndSet(current, update))
    }

    /**
     * ContentInfo getters and getWrapped require the kind 11 payload from the ContentInfo
     * constructor.
     */
    override fun getFlags(): Int {
        return (payload as ContentInfo).flags
    }

    override fun accept(client: Any?, source: Any?) {
        val gmsClient: com.google.android.gms.common.internal.BaseGmsClient = client as RemoteClient
        val taskSource = source as TaskSource
        // The binder built from the task source goes into the parcel first, then the request
        // payload, so the order of writes is fixed.
        val binder = TaskResultBinder(taskSource, 1)
        val service: com.google.android.gms.internal.play_billing.BillingBinderProxy = gmsClient.d() as RemoteService
        val request = payload as Request
        val parcel = service.l()
        parcel.writeStrongBinder(binder)
        ParcelWriter.writeTyped(parcel, request)
        service.z(parcel, 1)
    }

    /**
     * Success, failure and cancellation all count the same latch down, so a waiter learns only
     * that the task ended, not how.
     */
    override fun onSuccess(result: Any?) {
        (payload as CountDownLatch).countDown()
    }

    override fun setParameters(bundle: Bundle) {
        (payload as MediaCodec).setParameters(bundle)
    }

    /**
     * Codec calls require a MediaCodec payload; both queue methods always pass offset 0, so data
     * must start at the beginning of the buffer.
     */
    override fun queueSecureInputBuffer(index: Int, data: CryptoData, timeUs: Long, flags: Int) {
        (payload as MediaCodec).queueSecureInputBuffer(index, 0, data.cryptoInfo, timeUs, flags)
    }

    override fun getClip(): ClipData {
        return (payload as ContentInfo).clip
    }

    override fun queueInputBuffer(index: Int, size: Int, timeUs: Long, flags: Int) {
        (payload as MediaCodec).queueInputBuffer(index, 0, size, timeUs, flags)
    }

    /**
     * flush, start, shutdown and waitUntilQueueingComplete do nothing in this wrapper.
     */
    override fun flush() {}

    /**
     * Always reports the item as not handled.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * Kind 12 builds a new factory on every call; every other kind returns the payload itself.
     */
    override fun get(): Any? {
        when (kind) {
            12 -> {
                // Requires payload to be a helper whose own payload is a Context, such as one
                // built by the Context constructor with a kind other than 26.
                val context = (payload as PushNotificationHelper).payload as Context
                val first = ClockSource(2)
                val second = ClockSource(1)
                return CompositeFactory(context, first, second, 14)
            }
            else -> return payload
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 2 routes a launch result back to the fragment that started it; a missing
            // pending record or an unknown fragment only logs a warning and drops the result.
            2 -> {
                val launchResult = result as LaunchResult
                val manager = payload as FragmentManager
                val fragmentInfo: LaunchedFragmentRecord? = manager.F.pollFirst()
                if (fragmentInfo == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for $this")
                } else {
                    val who = fragmentInfo.h
                    val requestCode = fragmentInfo.i
                    val fragment: Fragment? = manager.c.k(who)
                    if (fragment == null) {
                        Log.w(
                            "FragmentManager", "Intent Sender result delivered for unknown Fragment "
                                    + who
                        )
                    } else {
                        fragment.o(
                            requestCode,
                            launchResult.resultCode,
                            launchResult.data
                        )
                    }
                }
            }
            else -> {
                // Any other kind treats the payload as the billing proxy activity and relays the
                // external link flow result.
                val proxyBillingActivityV2 = payload as ProxyBillingActivityV2
                val billingResult = result as LaunchResult
                val intent = billingResult.data
                val resultCode = billingResult.resultCode
                var externalBillingLibraryExtras = if (intent == null) null else intent.extras
                // For any result code other than -1, error details are added to the extras,
                // creating an empty Bundle when the intent had none.
                if (resultCode != -1) {
                    if (externalBillingLibraryExtras == null) {
                        externalBillingLibraryExtras = Bundle()
                    }
                    com.google.android.gms.internal.play_billing.BillingHelper.logWarn(
                        "ProxyBillingActivityV2", "Launch external link flow finished with resultCode: "
                                + resultCode
                    )
                    externalBillingLibraryExtras.putInt(
                        "INTERNAL_LOG_ERROR_REASON",
                        134
                    )
                    externalBillingLibraryExtras.putString(
                        "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                        "Launch external link flow finished with error resultCode: " + resultCode
                    )
                }
                // The code sent to the receiver is read from the intent, independent of the
                // activity result code.
                val returnedCode =
                    com.google.android.gms.internal.play_billing.BillingHelper.getBillingResultFromIntent(intent, "ProxyBillingActivityV2").a
                val externalBillingLibraryResultReceiver =
                    proxyBillingActivityV2.q
                // Without a receiver the result is only logged.
                if (externalBillingLibraryResultReceiver != null) {
                    externalBillingLibraryResultReceiver.send(
                        returnedCode,
                        externalBillingLibraryExtras
                    )
                } else {
                    com.google.android.gms.internal.play_billing.BillingHelper.logWarn(
                        "ProxyBillingActivityV2", "Launch external link flow result receiver is null"
                    )
                }
                if (returnedCode != 0) {
                    com.google.android.gms.internal.play_billing.BillingHelper.logWarn(
                        "ProxyBillingActivityV2", "Launch external link flow finished with billing responseCode: "
                                + returnedCode
                    )
                }
                // finish runs on every path of this branch, including after errors.
                proxyBillingActivityV2.finish()
            }
        }
    }

    override fun waitUntilQueueingComplete() {}

    override fun onCanceled() {
        (payload as CountDownLatch).countDown()
    }

    /**
     * Ignores the first argument and maps only the second through the Mapper payload.
     */
    override fun apply(first: Any?, second: Any?): Any? {
        return (payload as Mapper).apply(second)
    }

    override fun onMenuModeChange(menu: MenuModel) {
        // Requires a Toolbar payload.
        val toolbar = payload as Toolbar
        val presenter: OverflowPresenter? = toolbar.h_3.A
        // Providers are notified only when there is no overflow presenter or its overflow is not
        // showing; the outer callback, if set, is told in every case.
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (provider in toolbar.N.providers) {
                (provider as FragmentMenuProvider).a.t()
            }
        }
        val callback = toolbar.V
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override fun getWrapped(): ContentInfo {
        return payload as ContentInfo
    }

    override fun getSource(): Int {
        return (payload as ContentInfo).source
    }

    override fun onFailure(e: Exception) {
        (payload as CountDownLatch).countDown()
    }

    /**
     * 获取消息 key 对应 Value 的布尔值
     *
     * @param key 消息 key
     * @return Value 为 "1" 或可解析为 true 时返回 true，否则返回 false
     */
    fun getBoolean(key: String): Boolean {
        val bool = getNotificationValue(key)
        // Boolean.parseBoolean ignores case and gives false for null, so 1, true and TRUE are
        // true, while 0, yes or a missing key are false.
        return "1" == bool || java.lang.Boolean.parseBoolean(bool)
    }

    /**
     * Reads without locking; the sentinel for a stored null is mapped back to null.
     */
    fun currentState(): UiState? {
        val cell = payload as StateCell
        val value = StateCell.STATE.get(cell)
        return (if (value === Symbols.NULL) null else value) as UiState?
    }

    /**
     * 获取消息 key 对应 Value 的整数值
     *
     * @param key 消息 key
     * @return 消息 key 所对应的整数值，如果 key 对应的消息的 Value 不是整数或不存在该消息则返回 null
     */
    fun getInteger(key: String): Int? {
        val integerString = getNotificationValue(key)
        // Null and empty values return null without logging; only non-empty text that fails to
        // parse is logged.
        if (!TextUtils.isEmpty(integerString)) {
            try {
                // Example: 42 parses to 42, while 4.2 or a value beyond Int range throws
                // NumberFormatException and ends as null.
                return integerString!!.toInt()
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripNotificationPrefix(
                        key
                    ) + "(" + integerString + ") into an int"
                )
            }
        }
        return null
    }

    override fun shutdown() {}

    override fun start() {}

    /**
     * Reads the ContextHolder from the root object held by the kind 8 helper and wraps its context
     * in a new ContextComponent on each call.
     */
    override fun create(): Any {
        val context = ((payload as f0_2).i as ContextHolder).context
        return ContextComponent(context)
    }

    /**
     * Only kind 11 gets custom text wrapping the ContentInfo; every other kind uses the default
     * object text.
     */
    override fun toString(): String {
        when (kind) {
            11 -> return "ContentInfoCompat{" + (payload as ContentInfo) + "}"
            else -> return super.toString()
        }
    }

    /**
     * 获取消息 key 对应的 JSON 格式的数组值
     *
     * @param key 消息 key
     * @return 对应的 JSON 数组，不存在或格式错误时返回 null
     */
    fun getJsonArray(key: String): JSONArray? {
        val arrayString = getNotificationValue(key)
        // Missing or empty values return null quietly; non-empty text that is not a JSON array is
        // logged and also returns null.
        if (!TextUtils.isEmpty(arrayString)) {
            try {
                return JSONArray(arrayString)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + stripNotificationPrefix(
                        key
                    ) + ": " + arrayString + ", falling back to default"
                )
            }
        }
        return null
    }

    /**
     * 获取灯光设置数组（颜色、亮灯时长、灭灯时长）
     *
     * @return 对应的灯光设置数组，无效或不存在时返回 null
     */
    fun getLightSettings(): IntArray? {
        // Expects exactly three entries: a color string for Color.parseColor, then two integers
        // read with optInt.
        val lightSettingsJsonArray = getJsonArray("gcm.n.light_settings") ?: return null
        val lightSettings = IntArray(3)
        try {
            // A wrong length throws JSONException, which is caught silently and reaches the
            // generic warning below.
            if (lightSettingsJsonArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val lightColor = lightSettingsJsonArray.optString(0)
            // Color.parseColor throws IllegalArgumentException for unknown color text, which is
            // logged with its message in the second catch.
            lightSettings[0] = Color.parseColor(lightColor)
            // A parsed value of -16777216 is rejected through the same IllegalArgumentException
            // path.
            if (lightSettings[0] == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            lightSettings[1] = lightSettingsJsonArray.optInt(1)
            lightSettings[2] = lightSettingsJsonArray.optInt(2)
            // Example: ["#FF0000", 300, 1000] yields the ARGB int for #FF0000, then 300 and 1000.
            return lightSettings
        } catch (ignored: JSONException) {
        } catch (e: IllegalArgumentException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: $lightSettingsJsonArray. " + e.message + ". Skipping setting LightSettings"
            )
            return null
        }
        Log.w(
            "NotificationParams",
            "LightSettings is invalid: $lightSettingsJsonArray. Skipping setting LightSettings"
        )
        return null
    }

    /**
     * 获取消息 [key]_loc_args 中的本地化参数数组
     *
     * @return 对应的字符串数组，当不存在 key_loc_args 或其无法解析时返回 null
     */
    fun getLocArgs(key: String): Array<out Any?>? {
        // Example: key gcm.n.body reads gcm.n.body_loc_args, still with the long-prefix fallback
        // of getNotificationValue.
        val localizationArgsJsonArray = getJsonArray("${key}_loc_args") ?: return null
        val numArgs = localizationArgsJsonArray.length()
        // optString converts each entry to text, so every slot holds a string.
        val args = Array(numArgs) { "" }
        for (i in 0 until numArgs) {
            args[i] = localizationArgsJsonArray.optString(i)
        }
        return args
    }

    /**
     * 获取键 [key]_loc_key 所对应的值字符串
     *
     * @return 对应的字符串，如果不存在则返回 null
     */
    fun getLocKey(key: String): String? {
        // Example: key gcm.n.title looks up gcm.n.title_loc_key.
        return getNotificationValue("${key}_loc_key")
    }

    /**
     * Null when the value is missing, empty or not a valid long; only the parse failure is logged.
     */
    val eventTime: Long?
        /**
         * 获取 event_time 消息中的长整型值
         *
         * @return 对应的长整型值，如果不存在或 event_time 消息不是长整型，则返回 null
         */
        get() {
            val eventTimeString = getNotificationValue("gcm.n.event_time")
            if (!TextUtils.isEmpty(eventTimeString)) {
                try {
                    return eventTimeString!!.toLong()
                } catch (e: NumberFormatException) {
                    Log.w(
                        "NotificationParams",
                        "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + eventTimeString + ") into a long"
                    )
                }
            }
            return null
        }

    /**
     * 根据键获取可能被本地化的字符串
     *
     * @param res 用于查找本地化字符串的资源
     * @param resName 资源所在的包名
     * @param key 消息键
     * @return 如果找到对应的消息则返回该消息，否则返回 null
     */
    fun getLocalizedString(res: Resources, resName: String, key: String): String? {
        // A literal value takes priority; the resource lookup is used only when the key itself is
        // missing or empty.
        val messageValue = getNotificationValue(key)
        if (!TextUtils.isEmpty(messageValue)) {
            return messageValue
        }
        val locKey = getLocKey(key)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        // The loc key is a resource name looked up as a string resource in the resName package; 0
        // means not found.
        val resId = res.getIdentifier(
            locKey, "string",
            resName
        )
        if (resId == 0) {
            Log.w(
                "NotificationParams",
                stripNotificationPrefix("${key}_loc_key") + " resource not found: " +
                        key + " Default value will be used."
            )
            return null
        }
        // Without arguments the plain string is returned; with arguments the resource is
        // formatted, and too few arguments for its placeholders returns null after logging.
        val locArgs = getLocArgs(key)
        if (locArgs == null) {
            return res.getString(resId)
        } else {
            try {
                return res.getString(resId, *locArgs)
            } catch (e: MissingFormatArgumentException) {
                Log.w(
                    "NotificationParams",
                    "Missing format argument for " + stripNotificationPrefix(
                        key
                    ) + ": " + Arrays.toString(locArgs) + " Default value will be used.", e
                )
                return null
            }
        }
    }
}
