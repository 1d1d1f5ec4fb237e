/*
 * Routes many unrelated callback interfaces through one class: each instance holds a kind number
 * and a target object, and each method casts target to the type it expects, then delegates to it
 * or works on it. Constructors choose the kind and, for some kinds, build the target themselves,
 * so a method works only on an instance whose target has the matching runtime type; any other
 * target fails with ClassCastException. Only e and t switch on kind, and every other method relies
 * on the caller having picked the right instance. The larger helpers parse caption service
 * descriptors, peek ID3 tags, pass WebView web messages to a Capacitor MessageHandler, and turn
 * Credential Manager results into plugin call outcomes.
 */
package app.plugin

import androidx.appcompat.view.menu.MenuBuilder
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Metadata
import androidx.media3.extractor.MpegAudioUtil
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.session.MediaSession
import app.core.MultiHolder
import app.core.WebMessageListener
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.f0_2
import androidx.fragment.app.DialogFragmentBase
import androidx.lifecycle.ValueObserver
import app.media.Logger
import app.ui.dialog.DataHolder
import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall
import com.getcapacitor.MessageHandler
import com.google.common.util.concurrent.ListenableFuture
import ee.forgr.capacitor_updater.BundleStore
import ga.Response
import i.ToolbarActionBar
import inject.ValueProvider
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeoutException
import k1.t0_2
import k1.FormatBuilder
import k1.u_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import n1.w_2
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import rx.Disposable
import u7.TrustedListenableFutureTask
import work.WorkerHandlerHolder

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour
 * and [target] holds the wrapped object.
 */
class TaggedDelegate : WebMessageListenerBoundaryInterface, ValueObserver, ga.Callback, i7.Provider, m.NoArgCallback,
    l.MenuBuilderCallback, ValueProvider, qb.g_2, pb.ValueListener,
    CredentialManagerCallback<GetCredentialResponse, GetCredentialException>, u0.DataStore {
    /**
     * Fixed at construction; t takes its provider path only for 8, and e acts only for 18, the
     * value the observer constructor sets.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and nullable; every delegating method casts it to its own expected type, so its
     * runtime class decides which methods can be called without a ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * Generic constructor: the caller supplies both the kind and a target that is already built.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Returns target unchanged; for the kind 23 constructor this is the LinkedHashMap that
     * addMigrations fills.
     */
    val migrations: Any?
        get() = target

    /**
     * Wraps the incoming transform in a y0.PreferenceUpdateTransform before passing it and the
     * continuation to the wrapped u0.DataStore, so the wrapped store never receives the raw
     * transform.
     */
    override fun a(transform: Function2<Any?, Any?, Any?>?, continuation: Continuation<Any?>?): Any? {
        return (target as u0.DataStore).a(y0.PreferenceUpdateTransform(transform, null, 0), continuation)
    }

    override fun b(value: Any?) {
        (target as qb.g_2).b(value)
    }

    /**
     * Indexes migrations in a two-level map from start version to a TreeMap of end version to
     * migration, so the end versions under one start stay sorted. Adding a second migration with
     * the same start and end logs a warning and replaces the first; for example, adding 1→2 twice
     * keeps the later one.
     */
    fun addMigrations(vararg migrations: v3.Migration) {
        for (migration in migrations) {
            val startVersion = migration.a
            val endVersion = migration.b
            // Requires target to be the LinkedHashMap made by the kind 23 constructor; any other
            // target throws ClassCastException here.
            val migrationsByStart = target as LinkedHashMap<Any?, Any?>
            val key: Int = startVersion
            // The inner TreeMap is created the first time a start version is seen and reused for
            // later migrations from that version.
            var targetMap = migrationsByStart[key]
            if (targetMap == null) {
                targetMap = TreeMap<Any?, Any?>()
                migrationsByStart[key] = targetMap
            }
            val map = targetMap as TreeMap<Any?, Any?>
            if (map.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + map[endVersion] + " with " + migration)
            }
            map[endVersion] = migration
        }
    }

    /**
     * Walks the descriptors in esInfo's descriptor bytes and returns the formats from the last
     * caption service descriptor found. If none appears, the list passed in as target is returned
     * as is, and that list may be null.
     */
    fun getClosedCaptionFormats(esInfo: MultiHolder): List<*>? {
        var formats = target as List<*>?
        val data = w_2(esInfo.descriptorBytes as ByteArray)
        while (data.a() > 0) {
            val descriptorTag = data.A()
            val descriptorLength = data.A()
            // Computed before the body is read, so the jump at the end of each pass skips any
            // unparsed bytes, and a descriptor with a tag other than 134 is passed over whole.
            val nextDescriptorPosition = data.b + descriptorLength
            // Caption service descriptor
            if (descriptorTag == 134) {
                val list = ArrayList<Any?>()
                // Only the low five bits count services; for example, a byte of 0xE2 gives 2
                // services.
                val numberOfServices = data.A() and 0x1f
                for (service in 0 until numberOfServices) {
                    val language = data.y(3, StandardCharsets.UTF_8)
                    val captionTypeByte = data.A()
                    // The top bit selects CEA-708, with the channel taken from the low six bits:
                    // 0xC5 is digital with channel 5, while 0x05 is CEA-608 with the channel fixed
                    // at 1.
                    val isDigital = (captionTypeByte and 0x80) != 0
                    val accessibilityChannel: Int
                    val mimeType: String
                    if (isDigital) {
                        accessibilityChannel = captionTypeByte and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        accessibilityChannel = 1
                    }
                    val flags = data.A().toByte()
                    data.O(1)
                    val initializationData: List<*>?
                    if (isDigital) {
                        // Bit 0x40 of the flags byte becomes a one-byte initialization entry, 1
                        // when set and 0 otherwise; CEA-608 formats carry no initialization data.
                        val isWideAspectRatio = (flags.toInt() and 0x40) != 0
                        initializationData = Collections.singletonList(
                            if (isWideAspectRatio) byteArrayOf(1) else byteArrayOf(0)
                        )
                    } else {
                        initializationData = null
                    }
                    val builder = FormatBuilder()
                    builder.o = t0_2.k(mimeType)
                    builder.d = language
                    builder.O = accessibilityChannel
                    builder.r = initializationData
                    // Each service adds one format, in the order the services appear in the
                    // descriptor.
                    list.add(u_2(builder))
                }
                // A later caption service descriptor replaces the list from an earlier one instead
                // of adding to it.
                formats = list
            }
            data.N(nextDescriptorPosition)
        }
        return formats
    }

    /**
     * Acts only for kind 18; every other kind ignores the disposable.
     */
    override fun e(disposable: Disposable?) {
        when (kind) {
            18 -> (target as qb.g_2).e(disposable)
        }
    }

    /**
     * Does nothing for every kind.
     */
    override fun f() {}

    /**
     * Returns true when toolbar.N.a() is true or the toolbar's menu listener reports the item
     * handled. Returns false when the ActionMenuView has no H listener or when neither check
     * succeeds.
     */
    override fun g(menu: MenuBuilder?, item: MenuItem?): Boolean {
        val listener = (target as ActionMenuView).H
        if (listener != null) {
            val toolbar = (listener as w5.i_2).i as Toolbar
            val handled: Boolean
            if (toolbar.N.a()) {
                handled = true
            } else {
                val menuItemListener = toolbar.P
                // item must be non-null on this path, or the !! below throws.
                handled = if (menuItemListener != null) {
                    ((menuItemListener as a6.i_2).i as ToolbarActionBar).b.onMenuItemSelected(0, item!!)
                } else {
                    false
                }
            }
            if (handled) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a new p5.SchemaManager on every call from the wrapped provider's context, the static
     * schema version and a fixed name string; nothing is cached here.
     */
    override fun get(): Any? {
        val context = (target as ValueProvider).get() as Context
        val schemaVersion: Int = p5.SchemaManager.k
        return p5.SchemaManager(schemaVersion, context, "com.google.android.datatransport.events")
    }

    override fun getData(): Flow<Any?> {
        return (target as u0.DataStore).getData()
    }

    /**
     * Reports the two features this listener handles; onPostMessage still runs a
     * WebViewFeatureInternal check before reading the typed payload.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Logs either success or the failure together with its response code, and use closes the
     * response on both branches, even if logging throws.
     */
    override fun h(response: Response) {
        val updater = target as BundleStore
        response.use {
            if (response.e()) {
                updater.a.c("Rate limit statistic sent")
            } else {
                updater.a.b("Error sending rate limit statistic")
                updater.a.a("Response code: " + response.k)
            }
        }
    }

    /**
     * Iterates a CopyOnWriteArraySet, so adding or removing listeners during the loop does not
     * disturb it; each listener gets b(value) and then a().
     */
    override fun i(value: Any?) {
        for (listener in (target as r4.ValueListenerSet).j as CopyOnWriteArraySet<nb.ValueListener>) {
            listener.b(value)
            listener.a()
        }
    }

    /**
     * IOException path paired with h: logs through the same BundleStore logger and includes the
     * exception message, which may be null.
     */
    override fun j(e: IOException) {
        val updater = target as BundleStore
        updater.a.b("Failed to send rate limit statistic")
        updater.a.a("Error: " + e.message)
    }

    /**
     * When the observed lifecycle owner is non-null and the fragment's f0 is true, this installs
     * the fragment's view as the dialog content; a null owner or a false f0 does nothing.
     */
    override fun k(value: Any?) {
        val lifecycleOwner = value as LifecycleOwner?
        val fragment = target as DialogFragmentBase
        if (lifecycleOwner != null && fragment.f0) {
            // Throws when the fragment has no view yet; a missing dialog is skipped by the safe
            // call.
            val view = fragment.view ?: throw IllegalStateException(
                "Fragment " + fragment +
                    " did not return a View from onCreateView() or this was called before onCreateView()."
            )
            fragment.dialog?.setContentView(view)
        }
    }

    /**
     * Forwards to the ActionMenuView's C callback only when one is set.
     */
    override fun l(menu: MenuBuilder?) {
        val callback = (target as ActionMenuView).C
        callback?.l(menu)
    }

    /**
     * Both credential callbacks go through the public Any?-typed handlers below, which can also be
     * called directly.
     */
    override fun onResult(result: GetCredentialResponse) {
        onCredentialResult(result)
    }

    override fun onError(e: GetCredentialException) {
        onCredentialError(e)
    }

    /**
     * A cancellation rejects with code CANCELED and no exception attached; every other failure
     * rejects with code FAILED, the exception's message and the exception itself.
     */
    fun onCredentialError(error: Any?) {
        val exception = error as GetCredentialException
        val call = target as PluginCall
        if (exception is GetCredentialCancellationException) {
            call.reject("canceled", "CANCELED", null, null)
            return
        }
        call.reject(exception.message, "FAILED", exception, null)
    }

    /**
     * Does extra work only on API 31 and 32; on every other level it returns wa.b_2.q(true) at
     * once. Off the main thread, it wraps this delegate and the session in a
     * PlayRequestRetryCallable, posts it inside a TrustedListenableFutureTask to the holder's j
     * handler and returns that task. On the main thread it calls f(session, true) when c().s is
     * false.
     */
    fun onPlayRequested(session: MediaSession): ListenableFuture<*> {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 31 && sdkInt < 33) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                val retry = a2.PlayRequestRetryCallable(16, this, session)
                val handler = (target as WorkerHandlerHolder).j
                val task = TrustedListenableFutureTask()
                task.o = u7.TrustedFutureInterruptibleAsyncTask(task, retry)
                handler.post(task)
                return task
            }
            if (!(target as WorkerHandlerHolder).c().s) {
                return (target as WorkerHandlerHolder).f(session, true)
            }
            return wa.b_2.q(true)
        }
        return wa.b_2.q(true)
    }

    /**
     * Only a CustomCredential whose type is the Google ID token type resolves the call, with a
     * single idToken field; any other credential rejects with the message "credential" and no
     * code.
     */
    fun onCredentialResult(result: Any?) {
        val response = result as GetCredentialResponse
        val call = target as PluginCall
        val credential = response.credential
        if (credential is CustomCredential &&
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL" == credential.type as String?
        ) {
            val jsObject = JSObject()
            val data = credential.data as Bundle
            val idToken: String = try {
                val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                val token = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                val displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
                val familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
                val givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
                // API 33 and later read the picture URI through the typed BundleCompatApi33
                // helper; older releases use the untyped getParcelable with the key.
                val profilePictureUri = if (Build.VERSION.SDK_INT >= 33) {
                    b5.BundleCompatApi33.getParcelable(data) as Uri?
                } else {
                    data.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
                }
                val phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                // id and token must be present; a missing one throws here and is rewrapped by the
                // catch below, like the emptiness checks that follow.
                id!!
                token!!
                val bundle = Bundle()
                bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", id)
                bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", token)
                bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME", displayName)
                bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME", familyName)
                bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME", givenName)
                bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER", phoneNumber)
                bundle.putParcelable(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                    profilePictureUri
                )
                // An empty string passes the null checks, so length is tested separately; an empty
                // but non-null id fails here.
                if (id.length <= 0) {
                    throw IllegalArgumentException("id should not be empty")
                }
                if (token.length <= 0) {
                    throw IllegalArgumentException("idToken should not be empty")
                }
                token
            } catch (e: Exception) {
                // Any failure while reading or checking the bundle is rethrown, wrapped in g7.d_2.
                throw g7.d_2(e)
            }
            jsObject.put("idToken", idToken)
            call.resolve(jsObject)
            return
        }
        call.reject("credential", null, null, null)
    }

    /**
     * A TimeoutException is replaced by an fb.a_2 with a connect-timeout message before the error
     * reaches the wrapped qb.g_2; all other errors pass through unchanged.
     */
    override fun onError(e: Throwable) {
        var error = e
        try {
            if (error is TimeoutException) {
                error = fb.a_2("Connect to RuStore timeout exception")
            }
        } catch (e1: Throwable) {
            // If building the replacement throws, its stack trace is rendered as text and combined
            // with the current error through g7.d_2, so the observer still receives exactly one
            // error.
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            e1.printStackTrace(printWriter)
            printWriter.flush()
            val stackTrace = writer.toString()
            error = g7.d_2(stackTrace, error)
        }
        (target as qb.g_2).onError(error)
    }

    /**
     * Unwraps the boundary message, wraps each port, converts the payload into a DataHolder and,
     * for main-frame messages only, passes the string to the Capacitor MessageHandler with a reply
     * proxy attached.
     */
    override fun onPostMessage(
        view: WebView?,
        message: InvocationHandler?,
        sourceOrigin: Uri?,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler?,
    ) {
        val webMessage = wa.b_2.e(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = webMessage.ports
        // Ports are wrapped one by one in index order, each in an f0_2 built with 6.
        val messagePorts = arrayOfNulls<f0_2>(ports.size)
        for (index in ports.indices) {
            val portHandler = ports[index]
            val port = f0_2(6)
            port.i = wa.b_2.e(WebMessagePortBoundaryInterface::class.java, portHandler) as WebMessagePortBoundaryInterface
            messagePorts[index] = port
        }
        val webMessageCompat: DataHolder?
        if (h4.WebViewFeatureInternal.a.b()) {
            val payload = wa.b_2.e(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            val type = payload.type
            if (type != 0) {
                if (type != 1) {
                    webMessageCompat = null
                } else {
                    val asArrayBuffer = payload.asArrayBuffer
                    webMessageCompat = DataHolder(asArrayBuffer)
                }
            } else {
                val asString = payload.asString
                webMessageCompat = DataHolder(2, asString)
            }
        } else {
            val data = webMessage.data
            webMessageCompat = DataHolder(2, data)
        }
        if (webMessageCompat != null) {
            // getOrCreatePeer returns the peer already attached to this boundary proxy, or creates
            // one through the factory the first time.
            val replyProxyBoundary: IsomorphicObjectBoundaryInterface =
                wa.b_2.e(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val orCreatePeer = replyProxyBoundary.getOrCreatePeer(h4.JsReplyProxyFactory(0, replyProxyBoundary)) as h4.JavaScriptReplyProxyImpl
            val messageHandler = (target as WebMessageListener).messageHandler as MessageHandler
            // Main-frame messages must hold a DataHolder whose messageType is 0, and any other
            // type throws IllegalStateException; messages from other frames only log a warning.
            if (isMainFrame) {
                val dataType = webMessageCompat.messageType
                if (dataType != 0) {
                    val errorMessage = StringBuilder("Wrong data accessor type detected. ")
                        .append(if (dataType != 0) (if (dataType != 1) "Unknown" else "ArrayBuffer") else "String")
                        .append(" expected, but got ").append("String").toString()
                    throw IllegalStateException(errorMessage)
                }
                messageHandler.postMessage(webMessageCompat.messageData as String)
                // The reply proxy is stored on the handler right after the message is posted.
                messageHandler.javaScriptReplyProxy = orCreatePeer
                return
            }
            j8.CapacitorLogger.warn("Plugin execution is allowed in Main Frame only")
        }
    }

    @Throws(FileNotFoundException::class)
    fun openContentStream(uri: Uri): InputStream? {
        val port = uri.port
        val base = uri.scheme + "://" + uri.host
        // A port of -1 means the URI has no port, so the prefix leaves it out.
        val prefix = if (port != -1) "$base:$port" else base
        val contentUri = uri.toString().replace("$prefix/_capacitor_content_", "content:/")
        try {
            return (target as Context).contentResolver.openInputStream(Uri.parse(contentUri))
        } catch (e: SecurityException) {
            // A SecurityException from the resolver is logged and turned into null; a missing
            // target still surfaces as FileNotFoundException.
            j8.CapacitorLogger.error("Unable to open content URL: $uri", e)
            return null
        }
    }

    // Scans the start of the input for ID3 tags, decoding the first one found.
    fun peekId3Data(input: h2.PeekingExtractorInput, framePredicate: Id3Decoder.FramePredicate?, maxSearchBytes: Int): Metadata? {
        val scratch = target as w_2
        var metadata: Metadata? = null
        // Running total of the bytes of every tag seen; each exit calls h() and then
        // r(peekedId3Bytes) with this total.
        var peekedId3Bytes = 0
        while (true) {
            var searchedBytes = 0
            while (true) {
                // offset cycles through 0 to 9. The first read fills 10 bytes, and each later read
                // adds one byte at end-1, so at searchedBytes 3 the window is bytes 3 to 12. When
                // offset wraps to 0, bytes 10 to 18 move to 0 to 8 and the new byte lands at 9,
                // which keeps the window contiguous.
                val offset = searchedBytes % 10
                val end = offset + 10
                if (offset == 0 && searchedBytes != 0) {
                    val bytes = scratch.a
                    System.arraycopy(bytes, 10, bytes, 0, 9)
                }
                val readLength = if (searchedBytes == 0) 10 else 1
                try {
                    input.q(scratch.a, end - readLength, readLength)
                } catch (e: EOFException) {
                    input.h()
                    input.r(peekedId3Bytes)
                    return metadata
                }
                scratch.N(offset)
                scratch.M(end)
                // Fewer than three readable bytes cannot be compared against the tag value, so
                // this throws.
                if (scratch.a() < 3) {
                    throw IndexOutOfBoundsException("position=" + scratch.b + ", limit=" + scratch.c)
                }
                val id3Tag = scratch.D()
                // Moving b back by three lets the header be parsed again from its first byte.
                scratch.b -= 3
                if (id3Tag == 4801587) {
                    scratch.O(3)
                    val majorVersion = scratch.A()
                    // Only a matching value with major version 2 to 4 counts as a tag; any other
                    // version keeps the window sliding.
                    if (majorVersion >= 2 && majorVersion <= 4) {
                        scratch.N(offset)
                        val tagStart = scratch.b
                        scratch.O(6)
                        val framesLength = scratch.z()
                        // The 10 header bytes are added to the frame length; for example, 1000
                        // gives a tagLength of 1010.
                        val tagLength = framesLength + 10
                        // When the input length is known, meaning not -1, and the frames would run
                        // past it, the tag is skipped and the search ends with the metadata
                        // decoded so far.
                        if (input.c() != -1L && input.p() + framesLength > input.c()) {
                            Logger.logWarning(
                                "Id3Peeker",
                                a8.UpdaterLogHelper.message(tagLength, "Skipping ID3 tag with tagLength=", " greater than input length=")
                                    .append(input.c()).toString()
                            )
                            input.h()
                            input.r(peekedId3Bytes)
                            return metadata
                        }
                        // Only the first tag is decoded: its 10 header bytes are copied from
                        // scratch, its frames are read in after them, and the whole tag goes to
                        // FilteredId3Decoder; later tags call r(framesLength) instead.
                        if (metadata == null) {
                            val tagData = ByteArray(tagLength)
                            System.arraycopy(scratch.a, tagStart, tagData, 0, 10)
                            input.q(tagData, 10, framesLength)
                            metadata = v2.FilteredId3Decoder(framePredicate).B(tagLength, tagData)
                        } else {
                            input.r(framesLength)
                        }
                        peekedId3Bytes += tagLength
                        // Breaking out restarts the inner loop with searchedBytes at 0, directly
                        // after this tag, so consecutive tags are all counted.
                        break
                    }
                } else if (MpegAudioUtil.getFrameSize(scratch.i()) != -1) {
                    input.h()
                    input.r(peekedId3Bytes)
                    return metadata
                }
                if (searchedBytes == 0) {
                    scratch.c(20)
                }
                // Bounds the scan to maxSearchBytes single-byte steps; for example, with 0 only
                // the first 10-byte window is checked.
                if (++searchedBytes > maxSearchBytes) {
                    input.h()
                    input.r(peekedId3Bytes)
                    return metadata
                }
            }
        }
    }

    /**
     * Kind 8 forwards to the wrapped provider and refuses a null result. Every other kind first
     * sets PhenotypeContext.i when it is null, then returns the static context, and throws if no
     * context has been set.
     */
    override fun t(): Any? {
        when (kind) {
            8 -> {
                val value = (target as i7.Provider).t() as h7.ProvidedValue?
                if (value == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                return value
            }
            else -> {
                if (y6.PhenotypeContext.i == null) {
                    y6.PhenotypeContext.i = g7.d_2()
                }
                // The context is read while holding h's monitor.
                synchronized(y6.PhenotypeContext.h) {
                    y6.PhenotypeContext.context?.let { return it }
                }
                throw IllegalStateException("Must call PhenotypeContext.setContext() first")
            }
        }
    }

    /**
     * Sets only the kind; target stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Fixes kind 18 so that e forwards disposables to this observer.
     */
    constructor(observer: qb.g_2?, options: qb.ObserverOptions?) {
        kind = 18
        target = observer
    }

    /**
     * Kind 12 builds an asynchronous main-looper Handler, kind 14 a LinkedHashSet, kind 23 the
     * LinkedHashMap used by addMigrations, and any other kind a w_2 built with 10, which is the
     * type peekId3Data casts target to.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // Below API 28, the Handler(Looper, Callback, boolean) constructor is called by
                // reflection with async set to true. If it cannot be found, accessed or
                // instantiated, a plain main-looper Handler is used instead.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = b0.HandlerCompatApi28.createAsync(mainLooper)
                } else {
                    handler = try {
                        val parameterTypes = arrayOf<Class<*>?>(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        Handler::class.java.getDeclaredConstructor(*parameterTypes)
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // Exceptions thrown by the constructor itself are rethrown unwrapped when
                        // they are a RuntimeException or an Error, and are otherwise wrapped in a
                        // RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                target = handler
            }
            14 -> target = LinkedHashSet<Any?>()
            23 -> target = LinkedHashMap<Any?, Any?>()
            else -> target = w_2(10)
        }
    }

    constructor(view: View?) {
        kind = 11
        // Kind 11: API 30 and later get an i0.SoftwareKeyboardControllerApi30 with k set to the
        // view; older releases get an r0_2 built from the same arguments.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = i0.SoftwareKeyboardControllerApi30(9, view)
            controller.k = view
            target = controller
        } else {
            target = ee.forgr.capacitor_updater.r0_2(9, view)
        }
    }

    constructor(editText: EditText?) {
        kind = 2
        // Kind 2 wraps the edit text in an AppCompatEmojiEditTextHelper.
        target = r4.AppCompatEmojiEditTextHelper(editText)
    }

    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 13
        // Kind 13 uses the API 25 input-content implementation when it is available, and otherwise
        // a TintTypedArrayWrapper holding the same three values.
        if (Build.VERSION.SDK_INT >= 25) {
            target = k0.InputContentInfoApi25Impl(contentUri, description, linkUri)
        } else {
            target = r4.TintTypedArrayWrapper(contentUri, description, linkUri, 15)
        }
    }

    companion object {
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun openCapacitorFile(path: String): FileInputStream {
            // Removes every /_capacitor_file_ marker and opens what remains as a file path; for
            // example, /_capacitor_file_/data/x.png opens /data/x.png, and a missing file throws
            // FileNotFoundException.
            val filePath = path.replace("/_capacitor_file_", "")
            val file = File(filePath)
            return FileInputStream(file)
        }
    }
}
