/*
 * Packs a case number and up to three untyped arguments so one Runnable class can carry many
 * unrelated deferred jobs: evaluating JavaScript in a web view, completing futures, finishing or
 * starting work, scheduling transport events, sending and releasing session state, forwarding
 * player and DRM events, releasing audio tracks and loading a font. Each constructor stores its
 * arguments in primary, payload and secondary in the slots that the matching branch of run reads.
 * A constructor and its branch must therefore stay in step, since run casts each slot back to the
 * type its case expects and a mismatch fails at the cast.
 */
package tasks

import android.content.Intent
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.KeyEvent
import android.webkit.ValueCallback

import androidx.lifecycle.i0_2

import audio.AudioTrackReleaser

import backends.DefaultBackend

import callbacks.CommandCallback

import com.capacitorjs.plugins.pushnotifications.PushNotificationsPlugin
import com.getcapacitor.Bridge
import com.getcapacitor.PluginCall
import com.getcapacitor.cordova.MockCordovaWebViewImpl

import completion.TaskCompletion

import drm.DrmListener
import drm.EventTarget

import fonts.FontLoader
import fonts.LoadRunnable

import functions.Producer

import future.ResultCompleter
import future.TaskFuture

import futures.AbstractResult
import futures.CallbackRunnable
import futures.CancelMarker
import futures.ImmediateExecutor
import futures.PendingResult
import futures.ResultFunction
import futures.TransformedResult

import futureutils.FutureUtils

import guardimpl.StoreGuard

import immutable.FixedList
import immutable.ListBuilder

import launch.WorkLauncher

import listeners.EventForwarder
import listeners.PlayerListenerBridge

import loading.LoadCallback

import media.LoadData
import media.MediaToken
import media.PeriodId

import messaging.IntentHandler
import messaging.PushMessage

import model.SessionRequest

import playback.AudioReleaseListener
import playback.PlaybackTask
import playback.PlaybackUtil

import player.PeriodTimeline

import scheduling.EventScheduler

import selection.PeriodQueue

import session.ButtonHandler
import session.CommandChecks
import session.CommandSet
import session.ControllerInfo
import session.DispatchTask
import session.EventInfo
import session.PlayerWrapper
import session.SessionCommand
import session.SessionCore
import session.SessionOwner
import session.SessionResult
import session.SessionTask
import session.SessionUpdate
import session.StubNotifier

import support.FontProviders
import support.StartExtras
import support.WorkLogger

import tech.elvedor.mybaby.PrintPlugin

import transport.ContextHolder
import transport.TransportPayload
import transport.TransportRoute

import work.ExecutionListener
import work.StartToken
import work.WorkProcessor
import work.WorkRunner

import workids.WorkSpecs

import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one of several small tasks, chosen by [caseId], on the three stored arguments.
 */
public class TaskRunnable : Runnable {
    /**
     * Selects the branch of run; any value outside 0 to 23 runs the final font-loading branch.
     */
    public val caseId: Int

    public val primary: Any?

    public val payload: Any?

    public val secondary: Any?

    public constructor(primary: Any?, payload: Any?, secondary: Any?, caseId: Int) {
        this.caseId = caseId
        this.primary = primary
        this.payload = payload
        this.secondary = secondary
    }

    /**
     * Uses case 4, which casts the stored Lambda back to Producer before invoking it.
     */
    public constructor(cancelled: AtomicBoolean?, completer: ResultCompleter?, producer: Producer?) {
        caseId = 4
        primary = cancelled
        payload = completer
        secondary = producer as kotlin.jvm.internal.Lambda<*>?
    }

    public constructor(scheduler: EventScheduler?, route: TransportRoute?, token: MediaToken?, transportPayload: TransportPayload?) {
        caseId = 9
        primary = scheduler
        payload = route
        secondary = transportPayload
    }

    public constructor(owner: SessionOwner?, player: PlayerWrapper?, action: String?, extras: Bundle?) {
        caseId = 11
        primary = player
        payload = action
        secondary = extras
    }

    /**
     * The text goes into payload and the call into secondary; case 20 passes them back in the
     * order plugin, call, text.
     */
    public constructor(plugin: PrintPlugin?, call: PluginCall?, text: String?) {
        caseId = 20
        primary = plugin
        secondary = call
        payload = text
    }

    public override fun run() {
        when (caseId) {
            0 -> {
                val webViewImpl = primary as MockCordovaWebViewImpl
                val script = payload as String
                val callback = secondary as ValueCallback<String>?
                webViewImpl.webView.evaluateJavascript(script, callback)
            }
            1 -> PushNotificationsPlugin.e(primary as PushNotificationsPlugin?, payload as PushMessage?, secondary as Uri?)
            2 -> {
                val bridge = primary as Bridge
                val script = payload as String
                val callback = secondary as ValueCallback<String>?
                bridge.webView.evaluateJavascript(script, callback)
            }
            3 -> {
                val atomicBoolean = primary as AtomicBoolean
                val completer = payload as ResultCompleter?
                val producer = secondary as Producer?
                if (!atomicBoolean.get()) {
                    // Nothing is computed once the flag is set; any Throwable from the producer
                    // completes the future exceptionally instead of escaping the runnable.
                    try {
                        completer!!.set(producer!!.invoke())
                    } catch (th: Throwable) {
                        completer!!.setException(th)
                    }
                }
            }
            4 -> {
                val atomicBoolean = primary as AtomicBoolean
                val completer = payload as ResultCompleter?
                val lambda = secondary as kotlin.jvm.internal.Lambda<*>?
                if (!atomicBoolean.get()) {
                    try {
                        completer!!.set((lambda as Producer).invoke())
                    } catch (th: Throwable) {
                        completer!!.setException(th)
                    }
                }
            }
            5 -> {
                val processor = primary as WorkProcessor
                val future = payload as TaskFuture
                val runner = secondary as WorkRunner?
                // reschedule unless the worker reports otherwise
                var shouldReschedule = true
                // An interrupted or failed result leaves shouldReschedule at true, so a worker
                // that does not report a value is treated as needing another run.
                try {
                    shouldReschedule = future.result.get() as Boolean
                } catch (ignored: InterruptedException) {
                } catch (ignored: ExecutionException) {
                }
                synchronized(processor.lock) {
                    val workId = WorkSpecs.toWorkId(runner!!.spec)
                    val workSpecId: String = workId.workSpecId
                    // The identity check removes the mapping only when it still points at this
                    // runner, so a newer runner registered under the same spec id is kept.
                    if (processor.getWorker(workSpecId) === runner) {
                        processor.removeWorker(workSpecId)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.getSimpleName() + " " + workSpecId + " executed; reschedule = " + shouldReschedule
                    )
                    // Listeners are notified while the processor lock is held, in the order they
                    // appear in the list.
                    for (listener in processor.listeners) {
                        (listener as ExecutionListener).onExecuted(workId, shouldReschedule)
                    }
                }
            }
            6 -> {
                val launcher = primary as WorkLauncher
                val token = payload as StartToken?
                val extras = secondary as StartExtras?
                (launcher.processor as WorkProcessor).startWork(token, extras)
            }
            7 -> {
                val source = primary as PendingResult?
                val result: AbstractResult = payload as TransformedResult
                val function = secondary as ResultFunction?
                val value: Any? = try {
                    // Source cancellation cancels the derived result without interrupting it; any
                    // other failure is copied into it.
                    FutureUtils.getDone(source)
                } catch (e2: CancellationException) {
                    result.cancel(false)
                    return
                } catch (e3: ExecutionException) {
                    // The cause is unwrapped so callers see the original failure; if no cause is
                    // present the ExecutionException itself is used.
                    val cause = e3.cause
                    result.setException(cause ?: e3)
                    return
                } catch (e4: RuntimeException) {
                    result.setException(e4)
                    return
                } catch (e5: Error) {
                    result.setException(e5)
                    return
                }
                try {
                    // Failures thrown by the function complete the result exceptionally rather
                    // than propagating out of run.
                    result.set(function!!.apply(value))
                } catch (th3: Throwable) {
                    result.setException(th3)
                }
            }
            8 -> {
                val result: AbstractResult = primary as TransformedResult
                val task = payload as PlaybackTask?
                val sessionResult = secondary as SessionResult?
                try {
                    // A result already holding the cancel marker skips the task, so a cancelled
                    // request never runs it.
                    if (result.value !is CancelMarker) {
                        task!!.run()
                        result.setResult(sessionResult)
                    }
                } catch (th4: Throwable) {
                    result.setException(th4)
                }
            }
            9 -> {
                val scheduler = primary as EventScheduler
                val route = payload as TransportRoute
                val backendName = route.backendName
                val transportPayload = secondary as TransportPayload?
                val logger = EventScheduler.LOGGER
                try {
                    // An unregistered backend name is logged and the event is dropped.
                    val backend = scheduler.registry.get(backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        // The payload is decorated by the backend before it is handed to the
                        // guarded store callback, tagged 5.
                        val decorated = (backend as DefaultBackend).decorate(transportPayload)
                        val guard = scheduler.guard
                        val critical = androidx.credentials.playservices.controllers.GetRestoreCredential.TaggedCallback(
                            scheduler,
                            route,
                            decorated,
                            5
                        )
                        (guard as StoreGuard).runCritical(critical)
                    }
                } catch (e4: Exception) {
                    logger.warning("Error scheduling event " + e4.message)
                }
            }
            10 -> {
                val request = primary as SessionRequest?
                val session = payload as SessionCore
                val task = secondary as SessionTask?
                PlaybackUtil.postOrRun(session.handler, PlaybackTask(4, request, task))
            }
            11 -> {
                val player = primary as PlayerWrapper
                val action = payload as String?
                val extras = secondary as Bundle?
                player.verifyThread()
                val controller = player.controller
                // A disconnected controller is treated as having no commands, so only actions
                // accepted by CommandChecks.isKnown can still be sent.
                val iterator = (if (!controller.isConnected()) CommandSet.EMPTY else controller.getAvailableCommands()).commands.iterator()
                var match: SessionCommand? = null
                while (iterator.hasNext()) {
                    val command = iterator.next() as SessionCommand
                    // Only custom commands, code 0, are compared by action; the first match ends
                    // the search.
                    if (command.code == 0 && command.action.equals(action)) {
                        match = command
                        break
                    }
                }
                if (match != null || CommandChecks.isKnown(action)) {
                    val command = SessionCommand(extras, action)
                    player.verifyThread()
                    val future: PendingResult
                    if (controller.isConnected()) {
                        future = controller.sendCustomCommand(command, extras)
                    } else {
                        // Without a connection the command is not sent, and the callback still
                        // receives a result, with code -100.
                        future = FutureUtils.immediate(SessionResult(-100))
                    }
                    val callback = CommandCallback(action, 1)
                    val executor = ImmediateExecutor.INSTANCE
                    // The callback is attached to whichever future was chosen, so both paths
                    // report through CommandCallback.
                    future.addListener(CallbackRunnable(0, future, callback), executor)
                }
            }
            12 -> {
                val session = primary as SessionCore
                val released = payload as AtomicBoolean
                val latch = secondary as CountDownLatch?
                val callback = session.callback
                if (callback != null) {
                    session.stub.unregister(callback)
                }
                // compareAndSet lets only the first run release the dispatcher, even if this job
                // is queued more than once.
                if (released.compareAndSet(false, true)) {
                    session.dispatcher.release()
                    session.player.verifyThread()
                }
                // Counting down lets a thread waiting on the latch continue once release has been
                // attempted.
                latch!!.countDown()
            }
            13 -> {
                val handler = primary as ButtonHandler
                val info = payload as ControllerInfo
                val event = secondary as KeyEvent?
                val session = handler.session as SessionCore
                // Media buttons from the controller are dispatched directly; those from any other
                // controller go through the dispatcher with that controller's info.
                if (session.isController(info)) {
                    session.dispatchMediaButton(event, false, false)
                } else {
                    val dispatcher = session.dispatcher
                    val callback = info
                    dispatcher.dispatch(1, DispatchTask(dispatcher, 1), callback, true)
                }
                // Clears the pending job reference once it has run.
                handler.pending = null
            }
            14 -> {
                // Once the session is released the update is dropped without checking the thread.
                val session = primary as SessionCore
                val update = secondary as SessionUpdate?
                if (!session.isReleased()) {
                    session.checkThread()
                    val stub = session.stub
                    StubNotifier.send(stub, update)
                }
            }
            15 -> {
                val handler = primary as IntentHandler?
                val intent = payload as Intent?
                val completion = secondary as TaskCompletion?
                try {
                    // finally completes the task even when handleIntent throws, so waiters are not
                    // left pending; the exception still propagates.
                    handler!!.handleIntent(intent)
                } finally {
                    completion!!.setResult(null)
                }
            }
            16 -> {
                val bridge = primary as PlayerListenerBridge
                val builder = payload as ListBuilder
                val current = secondary as PeriodId?
                val collector = bridge.collector
                val list = builder.build()
                val queue = collector.periodQueue
                val player = collector.player
                // Replaces the period list with an immutable copy; first and current are only
                // updated when the new list is non-empty.
                queue.periods = FixedList.copyOf(list)
                if (!list.isEmpty()) {
                    queue.first = list.get(0) as PeriodId?
                    queue.current = current!!
                }
                // The playing period is resolved only when none is set, from the player, periods,
                // first period and stored timeline.
                if ((queue.playing as PeriodId?) == null) {
                    queue.playing = PeriodQueue.resolvePeriod(
                        player,
                        queue.periods as FixedList?,
                        queue.first as PeriodId?,
                        queue.timeline as PeriodTimeline?
                    )
                }
                // Applies the player's current timeline after the list and pointers are updated.
                queue.update(player.currentTimeline())
            }
            17 -> {
                val forwarder = primary as EventForwarder
                val pair = payload as Pair<*, *>
                // The pair carries the index as its first element and the PeriodId as its second,
                // as cases 18 and 19 also read it.
                forwarder.owner.listener.onLoad(
                    pair.first as Int,
                    pair.second as PeriodId?,
                    secondary as LoadData?
                )
            }
            18 -> {
                val forwarder = primary as EventForwarder
                val pair = payload as Pair<*, *>
                forwarder.owner.listener.onError(
                    pair.first as Int,
                    pair.second as PeriodId?,
                    secondary as Exception?
                )
            }
            19 -> {
                val forwarder = primary as EventForwarder
                val pair = payload as Pair<*, *>
                forwarder.owner.listener.onInfo(
                    pair.first as Int,
                    pair.second as PeriodId?,
                    secondary as EventInfo?
                )
            }
            20 -> PrintPlugin.printContent(
                primary as PrintPlugin?,
                secondary as PluginCall?,
                payload as String?
            )

            21 -> {
                val audioTrack = primary as AudioTrack
                val handler = payload as Handler?
                val listener = secondary as AudioReleaseListener?
                try {
                    // release runs only if flush returns normally; the finally block runs in both
                    // cases.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The listener is only posted while the handler's looper thread is still
                    // alive.
                    if (handler!!.looper.thread.isAlive) {
                        handler.post(i0_2(24, listener))
                    }
                    // Each release decrements the shared count under the lock; for example, with
                    // two pending releases the first goes from 2 to 1 and keeps the executor, and
                    // the second reaches 0, shuts the executor down and clears the shared
                    // reference.
                    synchronized(AudioTrackReleaser.releaseLock) {
                        // the shared release executor is shut down once no release is pending
                        if (--AudioTrackReleaser.pendingReleaseCount == 0) {
                            val executor = AudioTrackReleaser.releaseExecutor
                            executor.shutdown()
                            AudioTrackReleaser.releaseExecutor = null
                        }
                    }
                }
            }
            22 -> {
                val target = primary as EventTarget
                val listener = payload
                val error = secondary as Exception?
                (listener as DrmListener).onError(target.index, target.id, error)
            }

            23 -> {
                val target = primary as EventTarget
                val listener = payload
                val info = secondary as EventInfo?
                (listener as DrmListener).onInfo(target.index, target.id, info)
            }

            else -> {
                // Reached for case 24 and any other unlisted case number.
                val holder = primary as ContextHolder?
                val callback = payload as LoadCallback?
                val threadPoolExecutor = secondary as ThreadPoolExecutor?
                try {
                    // A missing provider is reported through the same failure path as any other
                    // error.
                    val provider = FontProviders.find(holder!!.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = provider.loader as FontLoader
                    synchronized(loader.lock) {
                        // The executor is set under the loader's lock before loading starts.
                        loader.executor = threadPoolExecutor
                    }
                    provider.loader.load(LoadRunnable(callback, threadPoolExecutor))
                } catch (th5: Throwable) {
                    // On any failure the callback is told and the executor passed in is shut down.
                    callback!!.onFailed(th5)
                    threadPoolExecutor!!.shutdown()
                }
            }
        }
    }
}
