/*
 * Bundles several deferred tasks into one Runnable: a Cordova plugin exec (mode 0), a shake-menu
 * action on an updater UI (mode 1), a traced operation that reports to live data and a completer
 * (mode 2), and a plugin save (mode 3 and any other value). Each constructor stores its arguments
 * in the five untyped fields, and run casts them back according to mode. A field therefore has to
 * be written in the role that its branch reads. Only the general constructor can produce modes 0
 * and 2.
 */
package com.getcapacitor

import android.app.AlertDialog
import android.os.Trace
import ee.forgr.capacitor_updater.MenuChoice
import ee.forgr.capacitor_updater.ShowErrorTask
import ee.forgr.capacitor_updater.ShowMessageTask
import ee.forgr.capacitor_updater.UpdaterUi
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
class ModeRunnable : Runnable {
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

    constructor(updater: UpdaterUi, choice: MenuChoice, detail: String?, errorPrefix: String?, dialog: AlertDialog) {
        // The assignments below match the casts in run's mode-1 branch: target is the updater,
        // argument the choice, label the detail, extra the error prefix and callback the dialog.
        mode = 1

        this.target = updater
        this.argument = choice
        this.label = detail
        this.extra = errorPrefix
        this.callback = dialog
    }
    constructor(plugin: StoryPlayerPlugin, key: String?, call: PluginCall, url: String?, token: String?) {
        // run has no case for 3, so this instance takes the else branch, which reads the url from
        // extra and the token from argument just as they are stored here.
        mode = 3
        this.target = plugin
        this.label = key
        this.callback = call
        this.extra = url
        this.argument = token
    }

    /**
     * The arguments are assigned in the order target, label, extra, argument, callback, not in the
     * order the fields are declared.
     */
    constructor(target: Any?, label: String?, extra: Any?, argument: Any?, callback: Any?, mode: Int) {
        // mode is not checked, so any value other than 0, 1 or 2 runs the save branch.
        this.mode = mode
        this.target = target
        this.label = label
        this.extra = extra
        this.argument = argument
        this.callback = callback
    }

    override fun run() {
        // Every cast throws if a field was filled for another mode, so mode and field roles must
        // come from the same constructor call.
        when (mode) {
            0 -> {
                // The fields are passed to exec in the order label, extra, argument, callback.
                val messageHandler = target as MessageHandler
                // In this mode label holds the service name, the same slot that carries the detail
                // text in mode 1.
                val service = label
                val action = extra as String?
                val callbackId = argument as String?
                val args = callback as String?
                messageHandler.cordovaPluginManager.exec(service, action, callbackId, args)
            }
            // The menu action runs on the calling thread. Only the message, error and dialog tasks
            // are posted to the activity's UI thread.
            1 -> {
                val updater = target as UpdaterUi
                val menuAction = argument as MenuChoice
                val detail = label
                val errorPrefix = extra as String?
                val dialog = callback as AlertDialog?
                val activity = updater.activity
                try {
                    // A choice of 0 leaves the preview session. Any other value reloads it.
                    val leavePreviewSessionFromShakeMenu: Boolean = when(menuAction.choice) {
                        0 -> {
                            menuAction.menu.plugin.leavePreviewSessionFromShakeMenu()
                        }

                        else -> {
                            menuAction.menu.plugin.reloadPreviewSessionFromShakeMenu()
                        }
                    }
                    // A false result posts a ShowMessageTask with the detail.
                    if (!leavePreviewSessionFromShakeMenu) {
                        activity.runOnUiThread(ShowMessageTask(updater, detail, 1))
                    }
                } catch (e: Exception) {
                    // errorPrefix is concatenated as a nullable string, so a null prefix with
                    // message "x" logs "nullx".
                    updater.logger.b(errorPrefix + e.message)
                    // A failure is logged with errorPrefix and also posted to the UI thread.
                    activity.runOnUiThread(ShowErrorTask(updater, errorPrefix, e, 11))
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
                val liveState = argument as androidx.lifecycle.PostingLiveData
                val completer = callback as Completer<Any?>
                // A trace section is ended only when one was begun, so begin and end stay paired.
                val traced = TraceUtil.isEnabled()
                // The outer try owns the trace section and the inner try owns the outcome, so a
                // failing block still reaches liveState and the completer before the section ends.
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
                val plugin = target as StoryPlayerPlugin?
                val call = callback as PluginCall?
                val url = extra as String?
                val token = argument as String?
                StoryPlayerPlugin.applySave(plugin, label, call, url, token)
            }
        }
    }
}
