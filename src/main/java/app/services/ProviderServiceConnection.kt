/*
 * Binds to a store provider service and, once connected, makes a single binder call chosen by
 * mode. Modes 0 and 1 call the app update provider with transaction codes 4 and 2, each passing a
 * StartUpdateFlowCallbackStub that later completes the callbacks' tasks and unbinds. Any other
 * mode requests a review flow. An exception while making the call, or a disconnect, fails
 * fallbackCallback's task with a StoreException and then unbinds this connection.
 */
package app.services

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Parcel

import kotlin.jvm.internal.Lambda

import binding.ServiceBinding
import errors.StoreException
import provider.ReviewProvider
import provider.ReviewProviderProxy
import review.ReviewFlowCallbackStub

class ProviderServiceConnection : ServiceConnection {
    /**
     * Only 0 and 1 are matched explicitly; every other value behaves as the review request in both
     * callbacks.
     */
    val mode: Int
    val context: Context
    val applicationId: String
    /**
     * Stored as Lambda but cast back on use. The update stub casts primaryCallback to
     * CompletionCallback, and every error path casts fallbackCallback to ResultCallback, so other
     * lambda types fail with ClassCastException.
     */
    val primaryCallback: Lambda<*>
    val fallbackCallback: Lambda<*>

    constructor(
        context: Context,
        applicationId: String,
        primaryCallback: Lambda<*>,
        fallbackCallback: Lambda<*>,
        mode: Int
    ) {
        this.mode = mode
        this.context = context
        this.applicationId = applicationId
        this.primaryCallback = primaryCallback
        this.fallbackCallback = fallbackCallback
    }

    /**
     * Review form: mode is fixed at 2, which takes the else branch in onServiceConnected and
     * onServiceDisconnected.
     */
    constructor(context: Context, applicationId: String, primaryCallback: ResultCallback, fallbackCallback: ResultCallback) {
        this.mode = 2
        this.context = context
        this.applicationId = applicationId
        this.primaryCallback = primaryCallback
        this.fallbackCallback = fallbackCallback
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder?) {
        when (mode) {
            0 -> {
                // Modes 0 and 1 require a non-null binder here.
                val binder = service!!
                try {
                    val providerService = AppUpdateProviderStub.asInterface(binder)
                    // The stub receives this connection twice: once to reach the callbacks and
                    // context, and once as the connection to unbind when the flow answers.
                    val callbackStub = StartUpdateFlowCallbackStub(this, this, 0)
                    val proxy = providerService as AppUpdateProviderProxy
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    try {
                        // The parcel carries the interface token, the application id, then the
                        // callback binder. readException rethrows any exception the provider
                        // reported, which the outer catch then passes to fallbackCallback.
                        data.writeInterfaceToken("ru.vk.store.provider.appupdate.AppUpdateProvider")
                        data.writeString(applicationId)
                        data.writeStrongInterface(callbackStub)
                        proxy.remote.transact(4, data, reply, 0)
                        reply.readException()
                    } finally {
                        // Both parcels are recycled whether or not transact or readException
                        // throws.
                        reply.recycle()
                        data.recycle()
                    }
                } catch (e: Exception) {
                    (fallbackCallback as ResultCallback).task.setError(StoreException(e.message ?: ""))
                    ServiceBinding.unbindSafely(context, this)
                }
            }
            1 -> {
                val binder = service!!
                try {
                    val providerService = AppUpdateProviderStub.asInterface(binder)
                    val callbackStub = StartUpdateFlowCallbackStub(this, this, 1)
                    val proxy = providerService as AppUpdateProviderProxy
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    try {
                        data.writeInterfaceToken("ru.vk.store.provider.appupdate.AppUpdateProvider")
                        data.writeString(applicationId)
                        data.writeStrongInterface(callbackStub)
                        // Same call shape as mode 0, but with transaction code 2 and a stub in
                        // mode 1.
                        proxy.remote.transact(2, data, reply, 0)
                        reply.readException()
                    } finally {
                        reply.recycle()
                        data.recycle()
                    }
                } catch (e: Exception) {
                    (fallbackCallback as ResultCallback).task.setError(StoreException(e.message ?: ""))
                    ServiceBinding.unbindSafely(context, this)
                }
            }
            else -> {
                try {
                    val provider: ReviewProvider?
                    if (service == null) {
                        provider = null
                    } else {
                        // queryLocalInterface returns the provider object itself when it lives in
                        // this process; otherwise the binder is wrapped in ReviewProviderProxy.
                        val localInterface = service.queryLocalInterface("ru.vk.store.provider.review.ReviewProvider")
                        provider = if (localInterface != null && localInterface is ReviewProvider) localInterface else ReviewProviderProxy(service)
                    }
                    val writeReviewFlowCallbackStub = ReviewFlowCallbackStub(this)
                    // The call needs a ReviewProviderProxy. A null provider, or a local
                    // ReviewProvider of another type, makes this cast throw, and the catch reports
                    // it through fallbackCallback.
                    val reviewProviderBinder = provider as ReviewProviderProxy
                    reviewProviderBinder.requestReviewFlow(applicationId, writeReviewFlowCallbackStub)
                } catch (e: Exception) {
                    (fallbackCallback as ResultCallback).task.setError(StoreException(e.message ?: ""))
                    ServiceBinding.unbindSafely(context, this)
                }
            }
        }
    }

    /**
     * Every mode handles a lost connection the same way: it fails fallbackCallback's task with
     * onServiceDisconnected and unbinds.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        when (mode) {
            0 -> {
                (fallbackCallback as ResultCallback).task.setError(StoreException("onServiceDisconnected"))
                ServiceBinding.unbindSafely(context, this)
            }
            1 -> {
                (fallbackCallback as ResultCallback).task.setError(StoreException("onServiceDisconnected"))
                ServiceBinding.unbindSafely(context, this)
            }
            else -> {
                (fallbackCallback as ResultCallback).task.setError(StoreException("onServiceDisconnected"))
                ServiceBinding.unbindSafely(context, this)
            }
        }
    }
}
