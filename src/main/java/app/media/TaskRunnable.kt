/*
 * Provides one Runnable type whose run method picks a branch by kind and casts target and payload
 * to the types that branch expects. The branches cover wake lock release, job completion, value
 * fan-out, media session and controller setup, player state updates, metrics forwarding, serial
 * queue stepping, WebView scripts, audio routing, DRM session acquisition and filesystem plugin
 * results. Some branches post or start a new TaskRunnable with another kind, so kinds 0 and 1, and
 * 25 and 26, run as pairs across threads. A kind whose branch is not listed falls through to the
 * plugin rejection branch.
 */
package app.media

import android.app.job.JobParameters
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioRouting
import android.media.MediaScannerConnection
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.Handler
import android.os.PowerManager
import android.os.RemoteException
import android.os.ResultReceiver
import android.webkit.WebView
import analytics.ListenerInvocation
import analytics.MetricsCollector
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.session.SessionResult
import app.combined.ListenerRelay
import app.combined.SessionBridge
import app.combined.TaggedHolder
import audio.OutputCapabilities
import audio.OutputSink
import callbacks.ResultSink
import checks.Checks
import com.capacitorjs.plugins.filesystem.FilesystemPlugin
import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import compat.CallbackStub
import compat.ControllerCompat
import compat.ControllerImpl
import compat.LegacyToken
import compat.SessionCompatImpl
import core.AudioAttrs
import core.MediaTimeline
import core.MetadataInfo
import core.TrackFormat
import core.TrackSet
import drm.PreparedReference
import engine.PlaybackCounters
import engine.PlaybackSnapshot
import engine.PlayerCallbacks
import engine.PlayerCore
import engine.PlayerEvent
import engine.PlaylistTimeline
import engine.PluginTaskState
import engine.SourceHolder
import futures.CompletedFuture
import helpers.IntentHandler
import helpers.RoutingObserver
import helpers.ValueProvider
import holders.ComponentHolder
import listeners.ValueListener
import session.ConnectionHandler
import session.ControllerDetails
import session.ControllerDetailsFactory
import session.LegacyController
import session.PlayerState
import session.SessionConnection
import session.SessionCore
import session.SessionOutcome
import session.SessionPlayerListener
import session.SessionUpdate
import session.WrappedPlayer
import source.PeriodId
import strings.StringHelper
import tech.elvedor.mybaby.DeviceKeyPlugin
import text.CueSet
import updates.PlaybackUpdate
import values.ValueHolder
import work.WorkRuntime
import workutil.IdOperation
import workutil.SerialQueue
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The caller must pair each kind with the matching target and payload types; a mismatch fails at
 * the cast inside run, not here.
 */
class TaskRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {

    /**
     * The controller argument is never stored; this builds kind 7, whose run only calls
     * task.run().
     */
    constructor(session: SessionCore?, controller: ControllerDetails?, task: Runnable?) : this(7, session, task)

    override fun run() {
        when (kind) {
            // Runs on the main looper after the delay set in
            // StoryPlaybackController.updateWakeLock; the release itself happens on a new thread
            // named ExoPlayer:WakeLockManager.
            0 -> {
                val controller = target as StoryPlaybackController
                val running = payload as AtomicBoolean
                val holder = controller.subject as TaggedHolder
                if (running.get()) {
                    Thread(TaskRunnable(1, holder, running), "ExoPlayer:WakeLockManager").start()
                }
            }
            1 -> {
                val holder = target as TaggedHolder
                val running = payload as AtomicBoolean
                // The flag is checked again under the holder's lock, so a flag cleared after kind
                // 0 started the thread still prevents the release; a null lock is skipped.
                synchronized(holder) {
                    if (running.get()) {
                        val lock = holder.resource as PowerManager.WakeLock?
                        lock?.release()
                    }
                }
            }
            // Passing false for wantsReschedule tells the job scheduler not to run this job again.
            2 -> {
                val service = target as JobInfoSchedulerService
                val params = payload as JobParameters
                service.jobFinished(params, false)
            }
            3 -> {
                // holder.current is read again for each listener, so listeners see whatever value
                // it holds at their turn.
                val publishers = target as List<*>
                val holder = payload as ValueHolder
                for (publisher in publishers) {
                    (publisher as ValueListener).onValue(holder.current)
                }
            }
            4 -> {
                (target as SessionBridge).apply(payload as SessionUpdate)
            }
            // Builds a ControllerCompat from the token and registers the controller's callback
            // once; if the callbacks set already holds it, only a warning is logged and nothing is
            // registered.
            5 -> {
                val controller = target as LegacyController
                val token = payload as LegacyToken
                val compat = ControllerCompat(controller.context, token)
                controller.controllerCompat = compat
                val callback = controller.controllerCallback
                var handler: Handler? = controller.host.handler
                if (!(compat.callbacks as MutableSet<Any?>).add(callback)) {
                    Logger.logWarning("MediaControllerCompat", "the callback has already been registered")
                } else {
                    // With no host handler, a new Handler bound to the current thread's looper is
                    // used.
                    if (handler == null) {
                        handler = Handler()
                    }
                    callback.setHandler(handler)
                    val impl = compat.impl as ControllerImpl
                    val platformController = impl.platformController
                    val frameworkCallback = callback.frameworkCallback
                    platformController.registerCallback(frameworkCallback, handler)
                    // Under impl.lock, a token with an extra binder gets a stub registered right
                    // away; without one the callback is queued in pendingCallbacks with a null
                    // stub. Remote or security failures are logged, and the stub stays in
                    // callbackMap.
                    synchronized(impl.lock) {
                        val binder = impl.token.extraBinder()
                        if (binder != null) {
                            val stub = CallbackStub(callback)
                            impl.callbackMap.put(callback, stub)
                            callback.stub = stub
                            try {
                                binder.registerCallbackListener(stub)
                                callback.postToHandler(13, null)
                            } catch (e: RemoteException) {
                                Logger.logError("MediaControllerCompat", "Dead object in registerCallback.", e)
                            } catch (e: SecurityException) {
                                Logger.logError("MediaControllerCompat", "Dead object in registerCallback.", e)
                            }
                        } else {
                            callback.stub = null
                            impl.pendingCallbacks.add(callback)
                        }
                    }
                }
            }
            // Handlers posted before the connection was released are dropped once released is
            // true.
            6 -> {
                val connection = target as SessionConnection
                val handler = payload as ConnectionHandler
                if (!connection.released) {
                    handler.handle(connection)
                }
            }
            7 -> {
                (payload as Runnable).run()
            }
            // Installs the player on the session, attaches a new listener, updates the legacy
            // controller record and activates the platform session. It then builds a PlayerState
            // snapshot.
            8 -> {
                val session = target as SessionCore
                val player = payload as WrappedPlayer
                val stub = session.legacyStub
                session.player = player
                val listener = SessionPlayerListener(session, player)
                player.addListener(listener)
                session.playerListener = listener
                // A RemoteException here is logged, and the remaining setup still runs.
                try {
                    stub.controllerRecord.update(0, player)
                } catch (e: RemoteException) {
                    Logger.logError("MediaSessionImpl", "Exception in using media1 API", e)
                }
                (stub.compatSession.sessionImpl as SessionCompatImpl).platformSession.setActive(true)
                // Each field gated by a command falls back when that command is missing: empty
                // metadata, volume 1.0f, default audio attributes, empty cues, device volume 0,
                // empty tracks.
                session.playerInfo = PlayerState(
                    player.getPlayerError(), 0, player.createSessionPositionInfo(), player.createPositionInfo(),
                    player.createPositionInfo(), 0, player.getPlaybackParameters(), player.getRepeatMode(),
                    player.getShuffleModeEnabled(), player.getVideoSize(), player.getTimelineChecked(), 0,
                    if (player.isCommandAvailable(Player.COMMAND_GET_METADATA)) player.getPlaylistMetadata() else MetadataInfo.EMPTY,
                    if (player.isCommandAvailable(Player.COMMAND_GET_VOLUME)) player.getVolume() else 1.0f, 1.0f,
                    if (player.isCommandAvailable(Player.COMMAND_GET_AUDIO_ATTRIBUTES)) player.getAudioAttributes() else AudioAttrs.DEFAULT, 0,
                    if (player.isCommandAvailable(Player.COMMAND_GET_TEXT)) player.getCurrentCues() else CueSet.EMPTY, player.getDeviceInfo(),
                    if (player.isCommandAvailable(Player.COMMAND_GET_DEVICE_VOLUME)) player.getDeviceVolume() else 0, player.isDeviceMuted(),
                    player.getPlayWhenReady(), 1, player.getPlaybackSuppressionReason(), player.getPlaybackState(),
                    player.isPlaying(), player.isLoading(), player.getMediaMetadataChecked(),
                    player.getSeekBackIncrement(), player.getSeekForwardIncrement(),
                    player.getMaxSeekToPreviousPosition(),
                    if (player.isCommandAvailable(Player.COMMAND_GET_TRACKS)) player.getCurrentTracks() else TrackSet.EMPTY,
                    player.getTrackSelectionParameters())
                session.applyCommands(player.getAvailableCommands())
            }
            // Turns the future's outcome into a result code for the receiver. Cancellation maps to
            // RESULT_INFO_SKIPPED; an execution failure or interruption maps to
            // RESULT_ERROR_UNKNOWN, and the cause is logged.
            9 -> {
                val future = target as CompletedFuture
                val receiver = payload as ResultReceiver
                val outcome: SessionOutcome? = try {
                    val result = future.value as SessionOutcome?
                    Checks.checkNotNull("SessionResult must not be null", result)
                    result
                } catch (e: CancellationException) {
                    Logger.logFailure("MediaSessionLegacyStub", "Custom command cancelled", e)
                    SessionOutcome(SessionResult.RESULT_INFO_SKIPPED)
                } catch (e: ExecutionException) {
                    Logger.logFailure("MediaSessionLegacyStub", "Custom command failed", e)
                    SessionOutcome(SessionResult.RESULT_ERROR_UNKNOWN)
                } catch (e: InterruptedException) {
                    Logger.logFailure("MediaSessionLegacyStub", "Custom command failed", e)
                    SessionOutcome(SessionResult.RESULT_ERROR_UNKNOWN)
                }
                receiver.send(outcome!!.resultCode, outcome.extras)
            }
            // The current controller is preferred; without one, details are built from the intent.
            // A false return from dispatch only logs that the button was ignored.
            10 -> {
                val session = target as SessionCore
                val intent = payload as Intent
                val controllerInfo = session.currentController()
                if (!session.dispatchMediaButton(controllerInfo ?: ControllerDetailsFactory.forIntent(intent), intent)) {
                    Logger.logMessage("MSessionService", "Ignored unrecognized media button intent.")
                }
            }
            11 -> {
                (target as IntentHandler).handle(payload as Intent)
            }
            // The try covers succeed as well, so an exception thrown inside sink.succeed is passed
            // to sink.fail.
            12 -> {
                val provider = target as ValueProvider
                val sink = payload as ResultSink
                try {
                    sink.succeed(provider.provide())
                } catch (e: Exception) {
                    sink.fail(e)
                }
            }
            13 -> {
                val runtime = target as WorkRuntime
                val id = (payload as UUID).toString()
                IdOperation.execute(runtime, id)
            }
            // Counts down pending acknowledgements and applies the snapshot only when none remain.
            // For example, with pendingAcks 3, an update with 2 acks leaves 1 and applies nothing.
            // A later update with 1 ack reaches 0 and applies its snapshot. A discontinuity is
            // recorded from every update, even those that do not reach zero.
            14 -> {
                val core = target as PlayerCore
                val update = payload as PlaybackUpdate
                core.pendingAcks -= update.acks
                val remaining = core.pendingAcks
                if (update.hasDiscontinuity) {
                    core.pendingReason = update.discontinuityReason
                    core.pendingDiscontinuity = true
                }
                if (remaining == 0) {
                    val snapshot = update.snapshot as PlaybackSnapshot
                    val timeline = snapshot.timeline
                    // Going from a non-empty to an empty timeline resets the masking window index
                    // to unset and the masking position to 0.
                    if (!core.snapshot.timeline.isEmpty() && timeline.isEmpty()) {
                        core.maskingWindowIndex = C.INDEX_UNSET
                        core.maskingPositionMs = 0L
                    }
                    // The playlist must have exactly one child timeline per source holder; holder
                    // i receives child timeline i.
                    if (!timeline.isEmpty()) {
                        val timelines = (timeline as PlaylistTimeline).childTimelines.asList()
                        Checks.checkState(timelines.size == core.sourceHolders.size)
                        for (index in timelines.indices) {
                            (core.sourceHolders.get(index) as SourceHolder).timeline = timelines[index] as MediaTimeline
                        }
                    }
                    var windowIndex = C.INDEX_UNSET
                    var windowStartPositionUs = C.TIME_UNSET
                    var discontinuity = true
                    // No discontinuity is reported when both timelines are empty, or when the
                    // period matches and the requested position equals the current one. For
                    // example, the same period with requested and current positions both 5000000
                    // us gives false.
                    if (core.pendingDiscontinuity) {
                        val bothEmpty = snapshot.timeline.isEmpty() && core.snapshot.timeline.isEmpty()
                        val samePeriod = snapshot.periodId.equals(core.snapshot.periodId)
                        val samePosition = snapshot.requestedPositionUs == core.snapshot.positionUs
                        if (bothEmpty || samePeriod && samePosition) {
                            discontinuity = false
                        }
                        if (discontinuity) {
                            windowIndex = core.currentWindowIndex()
                            // Outside ads, the start is the requested position plus the period's
                            // offset in its window. For example, 2000000 + 500000 = 2500000 us.
                            // For ads or an empty timeline, the requested position is used as is.
                            if (!timeline.isEmpty() && !snapshot.periodId.isAd()) {
                                val requestedPositionUs = snapshot.requestedPositionUs
                                val period = core.period
                                timeline.periodByUid(snapshot.periodId.periodUid, period)
                                windowStartPositionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                windowStartPositionUs = snapshot.requestedPositionUs
                            }
                        }
                    } else {
                        discontinuity = false
                    }
                    // The pending flag is cleared on every applied batch whether or not a
                    // discontinuity was reported; pendingReason is left as it is.
                    core.pendingDiscontinuity = false
                    core.applySnapshot(snapshot, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE, discontinuity, core.pendingReason,
                        windowStartPositionUs, windowIndex, false)
                }
            }
            15 -> {
                DeviceKeyPlugin.processCall(target as DeviceKeyPlugin, payload as PluginCall)
            }
            // Kinds 16 to 20 each forward one metrics event, unchanged, to the collector's
            // playback session.
            16 -> {
                (target as MetricsCollector).playbackSession.reportTrackChangeEvent(payload as TrackChangeEvent)
            }
            17 -> {
                (target as MetricsCollector).playbackSession.reportNetworkEvent(payload as NetworkEvent)
            }
            18 -> {
                (target as MetricsCollector).playbackSession.reportPlaybackErrorEvent(payload as PlaybackErrorEvent)
            }
            19 -> {
                (target as MetricsCollector).playbackSession.reportPlaybackMetrics(payload as PlaybackMetrics)
            }
            20 -> {
                (target as MetricsCollector).playbackSession.reportPlaybackStateEvent(payload as PlaybackStateEvent)
            }
            // The finally block advances the queue even when the command throws; the exception
            // still propagates after runNext.
            21 -> {
                val command = target as Runnable
                val queue = payload as SerialQueue
                try {
                    command.run()
                } finally {
                    queue.runNext()
                }
            }
            // The script only runs while the WebView has a parent; otherwise it is dropped, and no
            // result callback is given.
            22 -> {
                val webView = target as WebView
                val script = payload as String
                if (webView.parent != null) {
                    webView.evaluateJavascript(script, null)
                }
            }
            23 -> {
                val relay = target as ListenerRelay
                val event = payload as PlayerEvent
                val callbacks = relay.owner as PlayerCallbacks
                ControllerCompat.notifyListener(callbacks.core.listenerSet, event)
            }
            // The empty synchronized block waits until no other thread holds the counters' lock.
            // Only then is the audio-disabled event sent with the event time of the reading
            // period.
            24 -> {
                val relay = target as ListenerRelay
                // acquire and release the counters' lock before reporting
                synchronized(payload as PlaybackCounters) {}
                val callbacks = relay.owner as PlayerCallbacks
                val analytics = callbacks.core.analytics
                analytics.sendEvent(
                    analytics.eventTimeFor(analytics.periodQueue.readingPeriod as PeriodId),
                    AnalyticsListener.EVENT_AUDIO_DISABLED,
                    ListenerInvocation(5))
            }
            // Reads the routed device on the calling thread and, when one exists, hands it to the
            // observer's handler as kind 26.
            25 -> {
                val observer = target as RoutingObserver
                val routedDevice = (payload as AudioRouting).getRoutedDevice()
                if (routedDevice != null) {
                    (observer.handler as Handler).post(TaskRunnable(26, observer, routedDevice))
                }
            }
            // Acts only when the observer has a sink, the watcher exists and the device differs
            // from the stored one. The new device is stored first. Capabilities are then rebuilt
            // using the sticky HDMI audio plug intent returned by registerReceiver with a null
            // receiver.
            26 -> {
                val observer = target as RoutingObserver
                val device = payload as AudioDeviceInfo
                if (observer.sink != null) {
                    val watcher = ((observer.source as ComponentHolder).component as OutputSink).capabilityWatcher
                    if (watcher != null && device != watcher.routedDevice) {
                        watcher.routedDevice = device
                        val context = watcher.context
                        val attributes = watcher.audioAttributes
                        val devices = watcher.deviceList()
                        watcher.onCapabilitiesChanged(OutputCapabilities.create(context,
                            context.registerReceiver(null, IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG)),
                            attributes, device, devices))
                    }
                }
            }
            // A session is acquired only while the manager is prepared (prepareCount not 0) and
            // the reference is unreleased; in that case playbackLooper is expected to be set.
            27 -> {
                val reference = target as PreparedReference
                val format = payload as TrackFormat
                val manager = reference.manager
                if (manager.prepareCount != 0 && !reference.released) {
                    val looper = manager.playbackLooper!!
                    reference.session = manager.acquire(looper, reference.dispatcher, format, false)
                    manager.references.add(reference)
                }
            }
            // With a legacy implementation and a DOCUMENTS or EXTERNAL_STORAGE directory, the
            // result path is passed to the media scanner. The call is resolved with the result in
            // every case.
            28 -> {
                val state = target as PluginTaskState
                val result = payload as JSObject
                val plugin = state.plugin as FilesystemPlugin
                if (plugin.legacyImplementation != null) {
                    val directory = state.directory as String?
                    if ("DOCUMENTS" == directory || "EXTERNAL_STORAGE" == directory) {
                        MediaScannerConnection.scanFile(plugin.getContext(), arrayOf(result.getString("path", null)),
                            null, null)
                    }
                }
                (state.call as PluginCall).resolve(result)
            }
            else -> {
                // Any kind not matched above lands here and rejects the plugin call with the
                // error's localized message appended to the fixed prefix, passing the exception
                // along.
                val state = target as PluginTaskState
                val error = payload as Exception
                (state.call as PluginCall)
                    .reject(StringHelper.combine("Error downloading file: ", error.getLocalizedMessage()), null, error, null)
            }
        }
    }
}
