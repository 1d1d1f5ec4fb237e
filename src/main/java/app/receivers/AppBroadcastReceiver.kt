/*
 * Routes system broadcasts to one of several owners, with kind choosing the branch and the cast
 * applied to target. Most branches act inside onReceive: the share chooser result, install-state
 * fan-out to listeners, battery and storage constraint updates, media buttons and the audio
 * capability refresh. Kinds 3 and 5 instead pass the work to an executor. Any kind above 6 reaches
 * the audio branch.
 */
package app.receivers

import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.work.Logger
import app.core.NetworkTypeUpdate
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import app.receiver.ReceiverController
import com.capacitorjs.plugins.share.SharePlugin
import com.google.android.play.core.install.InstallState
import ee.forgr.capacitor_updater.CapacitorUpdaterPlugin
import ee.forgr.capacitor_updater.PluginInstallStateListener
import h7.ListenerRegistry
import app.media.NetworkTypeState
import p4.BatteryNotLowTracker
import work.MediaSessionLegacyStub
import v1.AudioCapabilitiesTracker

/** One receiver class shared by several owners; [kind] selects the behaviour for [target]. */
class AppBroadcastReceiver(
  @JvmField val kind: Int,
  @JvmField val target: Any?,
) : BroadcastReceiver() {

  /**
   * The cast of target must match kind; a mismatched pair throws ClassCastException on the first
   * broadcast received.
   */
  override fun onReceive(context: Context, intent: Intent) {
    when (kind) {
      0 -> {
        val plugin = target as SharePlugin
        // Broadcasts without the nonce extra, or whose nonce differs from SharePlugin.c's value
        // for this plugin, return early.
        val incomingNonce = intent.getStringExtra("_share_nonce") ?: return
        if (incomingNonce != SharePlugin.c(plugin)) return

        // From API 33 (TIRAMISU) the component is read through IntentExtras, and older releases go
        // through SharePlugin.f; a null from either ends handling.
        val chosen =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtras.componentExtra(intent) as ComponentName?
          } else {
            SharePlugin.f(plugin, intent)
          } ?: return

        // Both calls run only after a matching nonce and a non-null component.
        SharePlugin.d(plugin, chosen)
        SharePlugin.e(plugin)
      }
      1 -> (target as ReceiverController).onChange()
      2 -> {
        val registry = target as ListenerRegistry
        // Broadcasts naming another package are logged and dropped before any extras are read.
        if (context.packageName != intent.getStringExtra("package.name")) {
          registry.a.d(
            "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
            intent.getStringExtra("package.name"),
          )
          return
        }

        registry.a.d("List of extras in received intent:")
        // An intent with no extras bundle throws NullPointerException here.
        for (key in intent.extras!!.keySet()) {
          registry.a.d("Key: %s; value: %s", key, intent.extras!![key])
        }

        registry.a.d("List of extras in received intent needed by fromUpdateIntent:")
        registry.a.d("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0))
        registry.a.d("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0))

        // Missing int and long extras default to 0; for example, an intent with only
        // install.status 2 gives error code 0 and both byte counts 0.
        val status = InstallState(
          intent.getIntExtra("install.status", 0),
          intent.getStringExtra("package.name"),
          intent.getLongExtra("bytes.downloaded", 0L),
          intent.getLongExtra("total.bytes.to.download", 0L),
          intent.getIntExtra("error.code", 0),
        )
        registry.a.d("ListenerRegistryBroadcastReceiver.onReceive: %s", status)
        // The listener collection is copied under the registry lock, so the loop walks a snapshot,
        // but the plugin calls still run while the lock is held.
        synchronized(registry) {
          val listenerSet = HashSet(registry.d)
          for (listener in listenerSet) {
            // Each listener must be a PluginInstallStateListener; its a field is passed to
            // CapacitorUpdaterPlugin.t along with the same status.
            CapacitorUpdaterPlugin.t((listener as PluginInstallStateListener).a, status)
          }
        }
      }
      // The update runs on the state's executor with this receiver and the context.
      3 -> (target as NetworkTypeState).executor.execute(NetworkTypeUpdate(28, this, context))
      4 -> {
        val tracker = target as p4.BroadcastReceiverConstraintTracker
        // The tracker's own kind tells which system broadcasts it follows.
        when (tracker.g) {
          0 -> {
            // Power connected and charging map to true, and disconnected and discharging map to
            // false; any other action changes nothing.
            val action = intent.action
            if (action != null) {
              Logger.get().debug(p4.BatteryChargingTrackerTag.a, "Received $action")
              when (action) {
                "android.intent.action.ACTION_POWER_DISCONNECTED" -> tracker.b(false)
                "android.os.action.DISCHARGING" -> tracker.b(false)
                "android.os.action.CHARGING" -> tracker.b(true)
                "android.intent.action.ACTION_POWER_CONNECTED" -> tracker.b(true)
              }
            }
          }
          // BATTERY_OKAY gives true and BATTERY_LOW gives false; other actions are only logged.
          1 -> {
            if (intent.action != null) {
              Logger.get().debug(BatteryNotLowTracker.a, "Received " + intent.action)
              when (intent.action) {
                "android.intent.action.BATTERY_OKAY" -> tracker.b(true)
                "android.intent.action.BATTERY_LOW" -> tracker.b(false)
              }
            }
          }
          else -> {
            // Any g other than 0 or 1 is handled as storage: DEVICE_STORAGE_OK gives true and
            // DEVICE_STORAGE_LOW gives false.
            if (intent.action != null) {
              Logger.get().debug(p4.StorageNotLowTracker.a, "Received " + intent.action)
              when (intent.action) {
                "android.intent.action.DEVICE_STORAGE_OK" -> tracker.b(true)
                "android.intent.action.DEVICE_STORAGE_LOW" -> tracker.b(false)
              }
            }
          }
        }
      }
      5 -> {
        val owner = target as r3.BroadcastReceiverOwner
        // The intent is not inspected; each broadcast queues a BroadcastWorkRunnable with code 2
        // on owner.c.
        owner.c.execute(r3.BroadcastWorkRunnable(owner, 2))
      }
      6 -> {
        // Only MEDIA_BUTTON intents are used, and a null key event is dropped.
        if (intent.action == "android.intent.action.MEDIA_BUTTON") {
          val event: KeyEvent? = w5.i_2.g(intent)
          if (event != null) {
            (target as MediaSessionLegacyStub).o.controller.dispatchMediaButtonEvent(event)
          }
        }
      }
      else -> {
        val receiver = target as AudioCapabilitiesTracker
        // The sticky broadcast delivered at registration is skipped; later broadcasts recompute
        // capabilities from receiver.a(), j and i and hand them to b.
        if (!isInitialStickyBroadcast) {
          val list = receiver.a()
          receiver.b(AudioCapabilities.getCapabilities(context, receiver.j, receiver.i, list))
        }
      }
    }
  }
}
