package com.getcapacitor

import android.app.AlertDialog
import android.os.Trace
import ee.forgr.capacitor_updater.e2_2
import ee.forgr.capacitor_updater.j2_2
import ee.forgr.capacitor_updater.v1_2
import ee.forgr.capacitor_updater.z1_2
import functions.Action
import futures.Completer
import operations.FailedState
import operations.Operation
import shared.CodedUiTask
import tech.elvedor.mybaby.StoryPlayerPlugin
import tracing.TraceUtil

/**
 * A single Runnable type whose run() branch is chosen by mode. The field roles differ per mode.
 */
class x_2 : Runnable {
    @JvmField
    val mode: Int
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?
    @JvmField
    val label: String?
    @JvmField
    val extra: Any?
    @JvmField
    val callback: Any?

    constructor(k: j2_2, l: z1_2, i: String?, j: String?, m: AlertDialog) {
        mode = 1

        this.target = k
        this.argument = l
        this.label = i
        this.extra = j
        this.callback = m
    }
    constructor(k: StoryPlayerPlugin, i: String?, m: PluginCall, j: String?, l: String?) {
        mode = 3
        this.target = k
        this.label = i
        this.callback = m
        this.extra = j
        this.argument = l
    }

    /**
     * The arguments are assigned in the order target, label, extra, argument, callback, not in the
     * order the fields are declared.
     */
    constructor(o: Any?, s: String?, o2: Any?, o3: Any?, o4: Any?, mode: Int) {
        this.mode = mode
        this.target = o
        this.label = s
        this.extra = o2
        this.argument = o3
        this.callback = o4
    }

    override fun run() {
        when (mode) {
            0 -> {
                // The fields are passed to exec in the order label, extra, argument, callback.
                val messageHandler = target as MessageHandler
                val service = label
                val action = extra as String?
                val callbackId = argument as String?
                val args = callback as String?
                (messageHandler.cordovaPluginManager ).exec(service, action, callbackId, args)
            }
            1 -> {
                val updater = target as j2_2
                val menuAction = argument as z1_2
                val detail = label
                val errorPrefix = extra as String?
                val dialog = callback as AlertDialog?
                val activity = updater.b
                try {
                    // A value of 0 in menuAction.a leaves the preview session. Any other value
                    // reloads it.
                    val leavePreviewSessionFromShakeMenu: Boolean = when(menuAction.a) {
                        0 -> {
                            (menuAction.b.a).leavePreviewSessionFromShakeMenu()
                        }

                        else -> {
                            (menuAction.b.a).reloadPreviewSessionFromShakeMenu()
                        }
                    }
                    // A false result posts the e2_2 task with the detail.
                    if (!leavePreviewSessionFromShakeMenu) {
                        activity.runOnUiThread(e2_2(updater, detail, 1))
                    }
                } catch (e: Exception) {
                    (updater.f ).b(errorPrefix + e.message)
                    // A failure is logged with errorPrefix and also posted to the UI thread.
                    activity.runOnUiThread(v1_2(updater, errorPrefix, e, 11))
                } finally {
                    // The dialog task is posted on every path, whether the action succeeded,
                    // returned false or threw.
                    activity.runOnUiThread(CodedUiTask(14, updater, dialog))
                }
            }
            2 -> {
                val operation = target as Operation
                val traceLabel = label
                val block = extra as Action
                val liveState = argument as androidx.lifecycle.f0_2
                val completer = callback as Completer<Any?>
                // A trace section is ended only when one was begun, so begin and end stay paired.
                val traced = TraceUtil.isEnabled()
                try {
                    if (traced) {
                        Trace.beginSection(TraceUtil.sectionName(traceLabel!!))
                    }
                    try {
                        // liveState is updated before the completer on both paths. Any Throwable
                        // counts as failure, so the completer is always completed.
                        block.invoke()
                        liveState.h(Operation.SUCCESS)
                        completer.set(Operation.SUCCESS)
                    } catch (th: Throwable) {
                        liveState.h(FailedState(th))
                        completer.setException(th)
                    }
                } finally {
                    if (traced) {
                        Trace.endSection()
                    }
                }
            }
            else ->{
                // Mode 3, and any other unmatched mode, ends up here.
                val target = target as StoryPlayerPlugin?
                val call = callback as PluginCall?
                val option = extra as String?
                val localFileDownloadPath = argument as String?
                StoryPlayerPlugin.applySave(target, label, call, option, localFileDownloadPath)
            }
        }
    }
}
