/*
 * Keeps five untyped fields and reads them through casts, so each method works only on an instance
 * built for its role. The four-argument constructor gathers sorted event times from a timed-text
 * tree. findFloorIndex, getTimestamp and size read those times, and layoutTextItems turns the tree
 * into image and text cues. The no-argument constructor starts a request: setUrl, setMethod and
 * setHeader fill the fields, and buildRequest freezes them into a Record. The map constructor
 * keeps mutable state whose per-key flows setValue updates, and loadQueue rebuilds a
 * separator-joined queue from preferences.
 */
package com.getcapacitor

import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import backends.BackendRegistry
import billing.BillingConnection
import billing.ResponseResult
import captions.CueTrack
import collections.EmptyMap
import collections.MapExtensions
import components.ComponentLookup
import components.Dependency
import components.RestrictedPublisher
import cues.Cue
import cues.CueBuilder
import dispatch.ScheduleRunnable
import encoding.Encoding
import encoding.Event
import encoding.Priority
import encoding.Transformer
import errors.UndeclaredDependencyException
import events.EventPublisher
import flows.MutableValueFlow
import flows.ValueFlow
import guards.Guard
import headers.HeadersBuilder
import inject.InstanceProvider
import mediautil.ArraySearch
import netutil.NetUtil
import provision.DependencyProvider
import records.Record
import runners.CodedRunnable
import saving.StateSaver
import scheduling.ExecutorScheduler
import shared.CodedCallback
import shared.HttpBody
import sources.ValueSource
import storage.EventStore
import strings.Strings
import text.TextMatching
import timedtext.Region
import timedtext.RemovableSpan
import timedtext.TextNode
import transport.Destination
import transport.Payload
import transport.Sender
import web.Url
import web.UrlBuilder
import work.ConnectionTask
import work.MultiBuilder
import work.TaskQueue
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each field's meaning depends on the constructor used. The same five fields serve as dependency
 * sets, cue-track data, request-builder state, billing-call state, event-sender state or a topic
 * queue.
 */
class MultiRoleHolder : CueTrack, InstanceProvider, androidx.lifecycle.ValueObserver, ComponentLookup {
    /**
     * No field is typed, so calling a method meant for another role fails at its first cast.
     */
    @JvmField
    var backing: Any? = null
    @JvmField
    var state: Any? = null
    @JvmField
    var options: Any? = null
    @JvmField
    var config: Any? = null
    @JvmField
    var pending: Any? = null

    /**
     * Assigns without checks. The dependency-lookup, scheduler-provider, billing and event-sender
     * roles all expect their fields to be set through this constructor.
     */
    constructor(config: Any?, state: Any?, options: Any?, pending: Any?, backing: Any?) {
        this.config = config
        this.state = state
        this.options = options
        this.pending = pending
        this.backing = backing
    }

    /**
     * Returns the index that ArraySearch.ceilIndex gives over the sorted event times, or -1 when
     * that index runs past the end.
     */
    override fun findFloorIndex(time: Long): Int {
        val array = this.state as LongArray
        // The array must be the ascending one built by the timed-text constructor; the false flag
        // is passed through unchanged.
        val index = ArraySearch.ceilIndex(array, time, false)
        if (index < array.size) {
            return index
        }
        return -1
    }

    override
    fun getDependency(type: Class<*>): Any? {
        // In lookup mode, config holds the declared direct dependencies, state the provider ones,
        // options the set ones and pending the set-provider ones. backing is the lookup that
        // actually resolves them.
        if (!(config as Set<*>).contains(Dependency.of(type))) {
            val message = "Attempting to request an undeclared dependency $type."
            throw UndeclaredDependencyException(message)
        }
        // The declaration check runs first, so an undeclared type throws before backing is
        // consulted.
        val dependency = (backing as ComponentLookup).getDependency(type)
        // Only EventPublisher requests are answered with a RestrictedPublisher that hands on to the
        // resolved object.
        if (type != EventPublisher::class.java) {
            return dependency
        }
        val publisher = dependency as EventPublisher
        return RestrictedPublisher(publisher)
    }

    override fun getProvider(type: Class<*>): DependencyProvider {
        // Converts the class to a Dependency and defers to getProviderFor, so the check against
        // state applies here too.
        return getProviderFor(Dependency.of(type))
    }

    override fun getComponent(dependency: Dependency): Any? {
        // Unlike getDependency, this returns a declared EventPublisher as backing gives it,
        // without the RestrictedPublisher wrapper.
        if (!(config as Set<*>).contains(dependency)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency $dependency.")
        }
        return (backing as ComponentLookup).getComponent(dependency)
    }

    override fun getProviderFor(dependency: Dependency): DependencyProvider {
        // Provider access is checked against state, not config, so a type declared only as a
        // direct dependency is rejected here.
        if (!(state as Set<*>).contains(dependency)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency Provider<$dependency>.")
        }
        return (backing as ComponentLookup).getProviderFor(dependency)
    }

    override fun getTimestamp(i: Int): Long {
        // There is no bounds check: i must lie in 0 until size(), or the array access throws.
        return (state as LongArray)[i]
    }

    override fun getSetOf(dependency: Dependency): Set<*> {
        // Set access must be declared in options on its own.
        if (!(options as Set<*>).contains(dependency)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency Set<$dependency>.")
        }
        return (backing as ComponentLookup).getSetOf(dependency)
    }

    /**
     * Every call reads all five sources again and builds a new ExecutorScheduler, so no instance
     * is shared between calls.
     */
    override fun get(): Any {
        val executor = (config as ValueSource).get() as Executor
        val registry = (state as ValueSource).get() as BackendRegistry
        // options is cast to MultiBuilder rather than ValueSource, and the result of its get is
        // cast again; the other four fields must be ValueSource instances.
        val builder = (options as MultiBuilder).get() as MultiBuilder
        val store = (pending as ValueSource).get() as EventStore
        val guard = (backing as ValueSource).get() as Guard
        return ExecutorScheduler(executor, registry, builder, store, guard)
    }

    override fun getSetProvider(dependency: Dependency): DependencyProvider {
        // Set-provider access is checked against pending.
        if (!(pending as Set<*>).contains(dependency)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency Provider<Set<$dependency>>.")
        }
        return (backing as ComponentLookup).getSetProvider(dependency)
    }


    fun buildRequest(): Record {
        // A URL is required. The no-argument constructor leaves it null until setUrl runs.
        val url = config as Url? ?: throw IllegalStateException("url == null")
        // This is the method that setMethod stored last, or "GET" from the no-argument
        // constructor.
        val method = state as String?
        val headers = (options as HeadersBuilder).build()
        val body = pending as HttpBody?
        val extras = backing as LinkedHashMap<*, *>
        val emptyBytes = NetUtil.EMPTY_BYTES
        // The extras are copied before being wrapped, so later edits to the builder's map do not
        // reach the built Record. An empty map uses the shared EmptyMap.
        val frozenExtras = (if (extras.isEmpty()) EmptyMap.INSTANCE else Collections.unmodifiableMap(LinkedHashMap(extras)))
        return Record(url, method, headers, body, frozenExtras)
    }

    /**
     * Each observed value is posted to the task thread instead of being handled on the caller's
     * thread; state must hold a TaskQueue in this role.
     */
    override fun k(value: Any?) {
        (state as TaskQueue).executeOnTaskThread(CodedRunnable(20, this, value, false))
    }

    /**
     * A null name fails at the !! before the header builder is touched.
     */
    fun setHeader(name: String?, value: String) {
        (options as HeadersBuilder).setHeader(name!!, value)
    }

    fun setMethod(method: String, body: HttpBody?) {


        // An empty method name is rejected before any body rule is checked.
        if (method.length <= 0) {
            throw IllegalArgumentException("method.isEmpty() == true")
        }
        // Without a body, these five methods are rejected. With a body, b_2.m(method) must accept
        // the method.
        if (body == null) {

            // The comparison is exact and case-sensitive, so "post" without a body passes this
            // check.
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT") {
                val message = Strings.concat("method ", method, " must have a request body.")
                throw IllegalArgumentException(message.toString())
            }
        } else if (!android.support.v4.media.session.b_2.m(method)) {
            val message = Strings.concat("method ", method, " must not have a request body.")
            throw IllegalArgumentException(message.toString())
        }
        // Method and body are stored together, and only after both checks pass. A rejected call
        // leaves the earlier pair untouched.
        this.state = method
        this.pending = body
    }

    /**
     * config must hold a DeferredTask, and it runs on the calling thread.
     */
    fun runTask() {
        (config as DeferredTask).run()
    }

    fun submitWithTimeout(result: ResponseResult) {
        // In billing mode config is the completion task, state the connection, options a shared
        // flag and pending the plugin call. All of them go to the listener.
        val onDone = config as DeferredTask
        // Any nonzero response code runs onDone at once and submits nothing.
        if (result.code != 0) {
            onDone.run()
            return
        }
        val connection = state as BillingConnection
        val done = options as AtomicBoolean
        val call = pending as PluginCall
        val listener = ee.forgr.capacitor_updater.BillingConfigListener(this, onDone, done, connection, call)
        // The connection task carries the listener, and a separate coded runnable wraps the same
        // listener for the timeout path.
        val task = ConnectionTask(connection, listener)
        val timeoutTask = CodedRunnable(22, connection, listener)
        // The timeout is posted on the calling thread's looper when it has one, otherwise on the
        // connection's uiHandler.
        val handler = if (Looper.myLooper() == null) connection.uiHandler else Handler(Looper.myLooper()!!)
        val service = connection.executorService()
        // A submission failure is caught and turned into null, so the two checks below choose
        // between scheduling a timeout and failing at once.
        val future = try {
            service.submit(task)
        } catch (e: Exception) {
            com.google.android.gms.internal.play_billing.BillingHelper.logWarn("BillingClient", "Async task throws exception!", e)
            null
        }
        if (future != null) {
            // The timeout fires after 30000 * 0.95 = 28500 ms and receives the future together
            // with the timeout task.
            handler.postDelayed(CodedRunnable(23, future, timeoutTask), (30000L * 0.95).toLong())
        }
        // If submission threw, no timeout is scheduled. The listener gets the connection's timeout
        // result straight away, logged with code 25.
        if (future == null) {
            val failure = connection.timeoutResult()
            connection.logResult(25, failure)
            listener.a(failure)
        }
    }

    /**
     * Keeps a mutable copy of initialState in config. options and pending hold per-key flows that
     * setValue updates.
     */
    constructor(initialState: Map<*, *>) {
        this.config = MapExtensions.toMutableMap(initialState)
        // state starts as an empty map. setValue reads only config, options and pending.
        state = LinkedHashMap<Any, Any>()
        this.options = LinkedHashMap<Any, Any>()
        pending = LinkedHashMap<Any, Any>()
        this.backing = StateSaver(1, this)
    }

    /**
     * Request-builder mode: the method defaults to "GET", and the URL and body stay null until
     * set.
     */
    constructor() {
        // The extras map starts empty, so buildRequest uses the shared EmptyMap until an entry is
        // added.
        this.backing = LinkedHashMap<Any, Any>()
        state = "GET"
        // The headers start as a fresh HeadersBuilder, which setHeader and buildRequest both cast
        // options to.
        options = HeadersBuilder(1)
    }

    /**
     * Creates an empty instance whose fields are filled in afterwards.
     */
    constructor(variant: Int)

    /**
     * Builds the target from the destination's name and extras, fixes its priority to DEFAULT and
     * schedules the event on the sender scheduler's executor.
     */
    fun sendRequest(event: Event) {
        val callback = CodedCallback(26)
        val sender = backing as Sender
        val destination = config as Destination
        val name = state as String?
        val transformer = pending as Transformer
        val encoding = options as Encoding
        // The scheduler must be an ExecutorScheduler, or the cast before execute fails.
        val scheduler = sender.scheduler
        val builder = Destination.builder()
        builder.setName(destination.name)
        builder.priority = Priority.DEFAULT
        builder.extras = destination.extras
        val target = builder.build()
        val record = Record(2)
        record.metadata = HashMap<Any?, Any?>()
        // Event time and uptime are read from the sender's two clocks at send time, not taken from
        // the event.
        record.eventTime = sender.eventClock.now()
        record.uptime = sender.uptimeClock.now()
        record.name = name
        // The event payload is passed through the transformer into bytes and tagged with the
        // encoding kept in options.
        record.payload = Payload(encoding, transformer.transform(event.payload) as ByteArray)
        // Metadata starts as an empty map and code is cleared, so no record leaves this method
        // with a code.
        record.code = null
        val pendingEvent = record.build()
        val executorScheduler = scheduler as ExecutorScheduler
        // Only scheduling happens here. The record and the CodedCallback created above are handed
        // to the executor, and the rest runs on its thread.
        executorScheduler.executor.execute(ScheduleRunnable(executorScheduler, target, callback, pendingEvent))
    }

    /**
     * Collects the sorted event times of the given root node.
     */
    constructor(root: TextNode, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        this.config = root
        pending = regions
        backing = images
        // styles is wrapped in a read-only view, while regions and images are stored as given. All
        // three still reflect later changes that the caller makes to its own maps.
        options = Collections.unmodifiableMap(styles)
        // The TreeSet sorts and deduplicates the times. The array is therefore strictly ascending,
        // which findFloorIndex, getTimestamp and size rely on.
        val set = TreeSet<Long>()
        root.collectEventTimes(set, false)
        val array = LongArray(set.size)
        var i = 0
        // For example, collected times {0, 500, 500, 2000} fill the array as [0, 500, 2000].
        for (timestamp in set) {
            array[i] = timestamp
            ++i
        }
        state = array
    }

    /**
     * Image cues come first, then text cues in the key order of the TreeMap.
     */
    override fun layoutTextItems(time: Long): List<*> {
        val root = this.config as TextNode
        val styles = this.options as Map<*, *>
        val regions = this.pending as HashMap<*, *>
        val images = this.backing as HashMap<*, *>

        // Collect the image and text outputs active at this time.
        val textGlyphs = ArrayList<Pair<*, *>>()
        root.collectImages(time, root.regionId, textGlyphs)
        val glyphsTileLayout = TreeMap<Any, CueBuilder>()
        root.collectText(time, false, root.regionId, glyphsTileLayout)
        // Styles are applied to the builders that collectText has just put into glyphsTileLayout,
        // so this call must come after it.
        root.applyStyles(time, styles, regions, root.regionId, glyphsTileLayout)

        // Turn the image and text outputs into one list of cues.
        val out = ArrayList<Any?>()
        for (textGlyph in textGlyphs) {
            val tileId = textGlyph.first
            // An image entry whose key has no stored data is skipped. Stored data is Base64 text
            // decoded into a bitmap.
            val tile = images[textGlyph.second] as String? ?: continue
            // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
            // returns null for bytes it cannot decode, which then goes into the cue as the bitmap.
            val bytes = Base64.decode(tile, Base64.DEFAULT)
            val tileBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Every region id that an image refers to must be present in regions, or the cast
            // fails.
            val region = regions[tileId] as Region

            // An image cue has no text; its line, anchor, position, width, height and vertical
            // type come from the region, and the other slots are fixed values.
            out.add(
                    Cue(
                            null, null, null, tileBitmap, region.line, 0, region.lineAnchor, region.position, 0,
                            Int.MIN_VALUE, -3.4028235E38f, region.width, region.height, false, -16777216,
                            region.verticalType, 0.0f, 0
                    )
            )
        }

        for (glyphsTileEntry in glyphsTileLayout.entries) {
            // The same rule holds for text: every builder key must map to a Region in regions.
            val region = regions[glyphsTileEntry.key] as Region
            val glyphsTile = glyphsTileEntry.value
            // The builder's own SpannableStringBuilder is edited in place, so the cleanups below
            // change what build() returns.
            val text = glyphsTile.text as SpannableStringBuilder

            // Remove the text covered by removable spans.
            for (span in text.getSpans(0, text.length,
                    RemovableSpan::class.java)) {
                // Start and end are looked up at each deletion, after earlier removals have
                // already shifted the text.
                text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
            }

            // Collapse runs of spaces.
            run {
                // Each run of spaces keeps only its first space. For "a   b", i=1, removeStart=2
                // and removeEnd=4, so delete(1, 3) leaves "a b".
                var i = 0
                while (i < text.length) {
                    if (text[i] == ' ') {
                        val removeStart = i + 1
                        var removeEnd = removeStart
                        while (removeEnd < text.length && text[removeEnd] == ' ') {
                            removeEnd += 1
                        }
                        if (removeEnd - removeStart > 0) {
                            text.delete(i, i + removeEnd - removeStart)
                        }
                    }
                    i += 1
                }
            }
            // After collapsing, at most one leading space can remain.
            if (text.isNotEmpty() && text[0] == ' ') {
                text.delete(0, 1)
            }

            // Drops the space after each line break. A single delete is enough because runs are
            // already collapsed.
            var i = 0
            while (i < text.length - 1) {
                if (text[i] == '\n' && text[i + 1] == ' ') {
                    text.delete(i + 1, i + 2)
                }
                i += 1
            }
            // For example, "x \n y " becomes "x \ny" through the pass above and this step, then
            // "x\ny" through the pass below.
            if (text.isNotEmpty() && text[text.length - 1] == ' ') {
                text.delete(text.length - 1, text.length)
            }
            // Drops the space before each line break, then one trailing line break.
            i = 0
            while (i < text.length - 1) {
                if (text[i] == ' ' && text[i + 1] == '\n') {
                    text.delete(i, i + 1)
                }
                i += 1
            }
            // Only one line break is removed, so "a\n\n" ends as "a\n".
            if (text.isNotEmpty() && text[text.length - 1] == '\n') {
                text.delete(text.length - 1, text.length)
            }
            // Region geometry and text size override whatever the builder carried.
            glyphsTile.line = region.line
            glyphsTile.lineType = region.lineType
            glyphsTile.lineAnchor = region.lineAnchor
            glyphsTile.position = region.position
            glyphsTile.size = region.width
            glyphsTile.textSize = region.textSize
            glyphsTile.textSizeType = region.textSizeType
            glyphsTile.verticalType = region.verticalType

            // build() runs after all the edits, so the cue carries the cleaned text and the
            // region's geometry.
            out.add(glyphsTile.build())
        }

        // The list is empty when no image or text is active at the given time.
        return out
    }

    override fun size(): Int {
        // Counts distinct event times, the same array that getTimestamp indexes.
        return (this.state as LongArray).size
    }
    /**
     * Writes the value into config and pushes it into any flow registered for the key in options
     * or pending.
     */
    fun setValue(key: String, value: Any?) {
        (config as LinkedHashMap<String, Any?>)[key] = value
        // A key with no flow in options or pending changes only config. A stored flow must be a
        // MutableValueFlow, or the cast throws.
        val optionFlow = (options as LinkedHashMap<String, Any?>)[key] as ValueFlow?
        optionFlow?.let { (optionFlow as MutableValueFlow).setValue(value) }
        val pendingFlow = (pending as LinkedHashMap<String, Any?>)[key] as ValueFlow?
        pendingFlow?.let { (pendingFlow as MutableValueFlow).setValue(value) }
    }
    fun setUrl(url: String) {
        // WebSocket protocols are translated as HTTP here.
        var urlHttp = url

        if (TextMatching.startsWith(urlHttp, "ws:", true)) {
            urlHttp = urlHttp.substring(3)
            urlHttp = "http:$urlHttp"
        } else if (TextMatching.startsWith(urlHttp, "wss:", true)) {
            urlHttp = urlHttp.substring(4)
            urlHttp = "https:$urlHttp"
        }

        // config is assigned only after parsing and building succeed, so a failed parse keeps the
        // previous URL.
        val builder = UrlBuilder()
        builder.parse(null, urlHttp)
        val parsedUrl = builder.build()
        config = parsedUrl
    }

    companion object {
        /**
         * Loads the topic operation queue stored in the given preferences.
         */
        @JvmStatic
        fun loadQueue(prefs: SharedPreferences, executor: ScheduledThreadPoolExecutor): MultiRoleHolder {
            // Queue mode: pending is the deque, config the preferences, state the key, options the
            // "," separator and backing the executor.
            val store = MultiRoleHolder(0)
            store.pending = ArrayDeque<Any?>()
            store.config = prefs
            store.state = "topic_operation_queue"
            store.options = ","
            store.backing = executor
            // Reading happens under the deque's lock, so the deque is never observed half-filled.
            synchronized(store.pending as ArrayDeque<*>) {
                (store.pending as ArrayDeque<*>).clear()
                // When the key is absent the default "" is returned, which the check below treats
                // as an empty queue.
                val queue =
                        (store.config as SharedPreferences).getString(store.state as String, "")
                // A missing value, an empty value or one without any separator yields an empty
                // queue.
                if (TextUtils.isEmpty(queue) || !queue!!.contains(store.options as String)) {
                    return store
                }
                val topicOperationsArray =
                        queue.split(store.options as String).toTypedArray()
                if (topicOperationsArray.isEmpty()) {
                    Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided",
                    )
                }
                // Empty pieces are skipped, so "a,b," loads just "a" and "b".
                for (topicOperation in topicOperationsArray) {
                    if (!TextUtils.isEmpty(topicOperation)) {
                        (store.pending as ArrayDeque<String>).add(topicOperation)
                    }
                }
                // The lock on the deque is released on return, after the deque is fully filled.
                return store
            }
        }
    }
}
