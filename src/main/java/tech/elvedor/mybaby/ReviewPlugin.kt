/*
 * Provides a Capacitor plugin named "Review" that lets the web layer ask for an in-app store
 * review, check for or start an app update, report which store installed the app, and find the
 * user's country. Each request first derives a store key from the installer package or the
 * install_channel resource, then branches to Google Play or RuStore SDK calls. The companion holds
 * static callbacks that turn SDK task results into a resolved done flag, an update version code or
 * a rejection. The country lookup races Play Billing's config against a 3-second timer, and a
 * shared AtomicBoolean decides which path resolves the call.
 */
package tech.elvedor.mybaby

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.credentials.playservices.controllers.GetRestoreCredential.TaggedCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.DeferredTask
import com.getcapacitor.annotation.CapacitorPlugin
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import ru.rustore.sdk.appupdate.manager.factory.RuStoreAppUpdateManagerFactory
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.review.RuStoreReviewManager
import ru.rustore.sdk.review.RuStoreReviewManagerFactory
import ru.rustore.sdk.review.model.ReviewInfo as RuStoreReviewInfo
import tech.elvedor.stories.R
import com.google.android.play.core.appupdate.AppUpdateInfo as PlayAppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions as PlayAppUpdateOptions

@CapacitorPlugin(name = "Review")
class ReviewPlugin : Plugin() {

    companion object {
        /**
         * The installer package names that storeKey maps to "appGallery", "play" and "rustore".
         */
        private const val APPGALLERY = "com.huawei.appmarket"
        private const val PLAY = "com.android.vending"
        private const val RUSTORE = "ru.vk.store"

        // The task callbacks, which ReviewTaskListener and ReviewUpdateListener hand on by mode.
        @JvmStatic fun onResultCode(plugin: ReviewPlugin, call: PluginCall, code: Int) =
            plugin.done(call, code == Activity.RESULT_OK || code == Activity.RESULT_CANCELED)
        /**
         * Play's flow result codes follow the same rule, so a cancelled dialog still resolves
         * done: true.
         */
        @JvmStatic fun onFlowResultCode(plugin: ReviewPlugin, call: PluginCall, code: Int) =
            onResultCode(plugin, call, code)
        /**
         * A task value means the flow finished, so this resolves done: true without reading the
         * Unit value.
         */
        @JvmStatic fun onTaskValue(plugin: ReviewPlugin, call: PluginCall, value: Unit) = plugin.done(call, true)
        /**
         * Resolves done with the task's success, so a failed Play task gives done: false.
         */
        @JvmStatic fun onTaskComplete(plugin: ReviewPlugin, call: PluginCall, task: Task<*>) =
            plugin.done(call, task.isSuccessful)
        /**
         * Each error variant here ignores the throwable and resolves done: false instead of
         * rejecting the call.
         */
        @JvmStatic fun onRequestError(plugin: ReviewPlugin, call: PluginCall, e: Throwable) = plugin.done(call, false)
        @JvmStatic fun onLaunchError(plugin: ReviewPlugin, call: PluginCall, e: Throwable) = plugin.done(call, false)
        @JvmStatic fun onCheckError(plugin: ReviewPlugin, call: PluginCall, e: Throwable) = plugin.done(call, false)
        @JvmStatic fun onFlowError(plugin: ReviewPlugin, call: PluginCall, e: Throwable) = plugin.done(call, false)
        @JvmStatic fun onPlayRequestFailure(plugin: ReviewPlugin, call: PluginCall, e: Exception) =
            plugin.done(call, false)
        @JvmStatic fun onPlayFailure(plugin: ReviewPlugin, call: PluginCall, e: Exception) = plugin.done(call, false)

        // The review requests' callbacks, which TaggedCallback hands on.
        @JvmStatic fun onReviewTaskComplete(plugin: ReviewPlugin, call: PluginCall, manager: ReviewManager, request: Task<ReviewInfo>) {
            // A failed request ends here with done: false, because launching the flow needs the
            // ReviewInfo held in request.result.
            if (!request.isSuccessful) {
                plugin.done(call, false)
                return
            }
            // The flow is launched on the plugin's current activity, and its completion is passed
            // on with mode 4.
            manager.launchReviewFlow(plugin.activity, request.result)
                .addOnCompleteListener(ReviewTaskListener(plugin, call, 4))
        }

        @JvmStatic
        fun onReviewInfoReceived(plugin: ReviewPlugin, manager: RuStoreReviewManager, call: PluginCall, reviewInfo: RuStoreReviewInfo) {
            // RuStore's launch task reports success and failure separately, with modes 2 and 6 for
            // the same call.
            val launch = manager.launchReviewFlow(reviewInfo)
            launch.addOnSuccessListener(ReviewTaskListener(plugin, call, 2))
            launch.addOnFailureListener(ReviewTaskListener(plugin, call, 6))
        }

        /**
         * Resolves code with the available RuStore version code, or 0 otherwise; availability 2
         * with version 57 gives {code: 57}, and any other availability gives {code: 0}.
         */
        @JvmStatic fun onUpdateInfo(call: PluginCall, info: AppUpdateInfo) {
            val data = JSObject()
            // 2 means an update is available
            data.put("code", if (info.updateAvailability == 2) info.availableVersionCode else 0L)
            call.resolve(data)
        }

        /**
         * The Play counterpart of onUpdateInfo: code is availableVersionCode() only for
         * UPDATE_AVAILABLE and 0 otherwise, so 0 tells the web layer there is no update.
         */
        @JvmStatic fun onInfoResult(call: PluginCall, info: PlayAppUpdateInfo) {
            val data = JSObject()
            data.put(
                "code",
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) info.availableVersionCode() else 0
            )
            call.resolve(data)
        }

        /**
         * Unlike the review callbacks, update-info failures reject the call with the message text,
         * which reads "null" when the throwable has no message.
         */
        @JvmStatic fun onUpdateInfoError(call: PluginCall, e: Throwable) = call.reject(e.message.toString())
        @JvmStatic fun onInfoFailure(call: PluginCall, e: Exception) = call.reject(e.message.toString())

        /** The country fallback (DeferredTask kind 18). */
        @JvmStatic
        fun fallBackToSimCountry(plugin: ReviewPlugin, finished: AtomicBoolean, client: BillingClient, call: PluginCall) {
            // Only the first caller that flips finished from false to true goes on, so a timer
            // firing after a billing answer, or a second fallback run, does nothing.
            if (!finished.compareAndSet(false, true)) {
                return
            }
            client.endConnection()
            val sim = plugin.simCountry()
            // An empty SIM lookup resolves country "" with an empty from; otherwise from is "sim",
            // even when the value came from the network country.
            plugin.resolveCountry(call, sim, if (sim.isEmpty()) "" else "sim")
        }
    }

    @PluginMethod
    fun ask(call: PluginCall) {
        // appGallery and a null store key fall to the else branch and resolve done: false without
        // showing any dialog.
        when(storeKey()) {
            "play" -> askPlay(call)
            "rustore" -> askRuStore(call)
            else -> done(call,false)
        }
    }

    private fun askPlay(call: PluginCall) {

        // Uses the application context when one exists, and falls back to the plugin context.
        val context = this.context.applicationContext ?: this.context

        val manager = ReviewManagerFactory.create(context)

        // Completion goes to TaggedCallback together with the manager; onReviewTaskComplete takes
        // the same plugin, call, manager and task.
        manager.requestReviewFlow().addOnCompleteListener(TaggedCallback(this, call, manager, 0))
    }

    private fun askRuStore(call: PluginCall) {
        // The RuStore manager is built from the plugin context rather than the application
        // context.
        val manager = RuStoreReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        // The argument order here puts manager before call, the order onReviewInfoReceived uses; a
        // failed request goes to mode 3.
        request.addOnSuccessListener(TaggedCallback(this, manager, call, 0))
        request.addOnFailureListener(ReviewTaskListener(this, call, 3))
    }

    @PluginMethod
    fun source(call: PluginCall) {
        // Resolves {store: key}, where key is null when neither the installer nor install_channel
        // names a store.
        call.resolve(JSObject().put("store", storeKey()))
    }


    @PluginMethod
    fun country(call: PluginCall) {
        val context = this.context
        // The purchases listener is empty because this client is used only to read the billing
        // config's country.
        val client = BillingClient.newBuilder(context)
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // finished is shared by the timer, every fallback.run() and the success branch, so the
        // call is resolved and the connection ended at most once.
        val finished = AtomicBoolean()
        // Falls back to the SIM or network country when billing gives no answer in time
        val fallback = DeferredTask(this, finished, client, call, 18)
        // The fallback is posted on the main thread after 3000 ms; a billing answer that comes
        // later is dropped by the finished check.
        Handler(Looper.getMainLooper()).postDelayed(fallback, 3000L)
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup runs the fallback at once instead of waiting for the timer.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    fallback.run()
                    return
                }
                client.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build()) { result, config ->
                    val code = config?.countryCode
                    // A missing config or an empty country code counts as no answer.
                    if (result.responseCode != BillingClient.BillingResponseCode.OK || code.isNullOrEmpty()) {
                        fallback.run()
                    } else if (finished.compareAndSet(false, true)) {
                        client.endConnection()
                        resolveCountry(call, code, "play")
                    }
                }
            }

            // A lost service connection is handled like a failed setup and runs the fallback.
            override fun onBillingServiceDisconnected() {
                fallback.run()
            }
        })
    }

    @PluginMethod
    fun startUpdate(call: PluginCall) {
        // Every store key other than play, including null and appGallery, takes the RuStore path.
        if ("play" == storeKey()) startUpdatePlay(call)
        else {
            val context = this.context
            val manager = RuStoreAppUpdateManagerFactory.create(context)
            // 1 is the immediate update type
            val options = AppUpdateOptions.Builder().appUpdateType(1).build()
            // The update flow starts only when the fetched info allows the immediate type;
            // otherwise the call resolves done: false.
            val task = manager.getAppUpdateInfo()
            task.addOnSuccessListener { appUpdateInfo ->
                if (!appUpdateInfo.isUpdateTypeAllowed(1)) {
                    done(call, false)
                    return@addOnSuccessListener
                }
                // Both outcomes of the flow go to mode 5, while a failed info lookup goes to mode
                // 7.
                val flow = manager.startUpdateFlow(appUpdateInfo, options)
                flow.addOnSuccessListener(ReviewTaskListener(this, call, 5))
                flow.addOnFailureListener(ReviewTaskListener(this, call, 5))
            }
            task.addOnFailureListener(ReviewTaskListener(this, call, 7))
        }
    }

    @PluginMethod
    fun update(call: PluginCall) {
        if ("play" == storeKey()) {
            updatePlay(call)
            return
        }
        // Success and failure share one ReviewUpdateListener mode: 0 for RuStore here, and 1 for
        // Play in updatePlay.
        val task = RuStoreAppUpdateManagerFactory.create(context).getAppUpdateInfo()
        task.addOnSuccessListener(ReviewUpdateListener(call, 0))
        task.addOnFailureListener(ReviewUpdateListener(call, 0))
    }

    private fun startUpdatePlay(call: PluginCall) {
        val manager = AppUpdateManagerFactory.create(context)
        // Play uses IMMEDIATE, checked against these options before the flow is started on the
        // current activity.
        val options = PlayAppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
        val task = manager.appUpdateInfo
        task.addOnSuccessListener { info ->
            if (!info.isUpdateTypeAllowed(options)) {
                done(call, false)
                return@addOnSuccessListener
            }
            val flow = manager.startUpdateFlow(info, activity, options)
            flow.addOnSuccessListener(ReviewTaskListener(this, call, 0))
            flow.addOnFailureListener(ReviewTaskListener(this, call, 0))
        }
        // Flow outcomes use mode 0 and a failed info lookup uses mode 1.
        task.addOnFailureListener(ReviewTaskListener(this, call, 1))
    }

    private fun updatePlay(call: PluginCall){
        val task = AppUpdateManagerFactory.create(context).appUpdateInfo
        task.addOnSuccessListener(ReviewUpdateListener(call, 1))
        task.addOnFailureListener(ReviewUpdateListener(call, 1))
    }

    /**
     * Store key from the installer package (play, rustore, appGallery),
     * else the install channel resource, or null when that is empty.
     */
    private fun storeKey(): String? {
        // Installers are checked in order, so on Android 11 and later the installing package wins
        // over the initiating one; null entries match nothing.
        val installPackages = installers()
        installPackages.forEach {
            if (PLAY == it) return "play"
            else if (RUSTORE == it) return "rustore"
            else if (APPGALLERY == it) return "appGallery"
        }
        // Without a known installer, the build's install_channel string is returned as is, so it
        // can hold any key.
        return context.getString(R.string.install_channel).let { channel ->
            return if (channel.isEmpty()) null else channel
        }
    }

    private fun installers(): Array<String?> {
        val pm = context.packageManager
        val packageName = context.packageName
        try {
            // API R and later give both the installing and the initiating package; older versions
            // only have the deprecated single installer lookup, and both may be null.
            if(android.os.Build.VERSION.SDK_INT >=  android.os.Build.VERSION_CODES.R) {
                val sourceInfo = pm.getInstallSourceInfo(packageName)
                return arrayOf(sourceInfo.installingPackageName, sourceInfo.initiatingPackageName)
            }
            else {
                @Suppress("DEPRECATION")
                return arrayOf(pm.getInstallerPackageName(packageName))
            }
        } catch (e: Exception) {
            // Installer unknown
        }
        // Any exception leaves an empty array, so storeKey goes straight to install_channel.
        return arrayOf()
    }

    private fun resolveCountry(call: PluginCall, country:String, from: String) {
        // The country is uppercased with Locale.ROOT so the result does not depend on the device
        // locale.
        val result = JSObject().put("country", country.uppercase(Locale.ROOT)).put("from", from)
        call.resolve(result)
    }

    private fun simCountry(): String {
        // A missing telephony service yields "".
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return ""
        val simCountry = tm.simCountryIso
        if (null != simCountry && simCountry.isNotEmpty()) {
            return simCountry
        }
        // The network country is used when the SIM has none; it may itself be empty and is then
        // returned unchanged.
        tm.networkCountryIso.let {
            if (null != it ) return it
        }
        return ""
    }
    /**
     * Every review and update-flow outcome reaches the web layer as {done: boolean}.
     */
    private fun done(call: PluginCall, value: Boolean) {
        call.resolve(JSObject().put("done",value))
    }
}
