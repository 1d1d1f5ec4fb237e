/*
 * Wraps a remote binder as an IInterface whose asBinder returns that same binder.
 */
package app.services

import android.os.IBinder
import android.os.IInterface

// Interface descriptor: ru.vk.store.provider.appupdate.AppUpdateProvider

class AppUpdateProviderProxy(val remote: IBinder) : IInterface {
    override fun asBinder(): IBinder = remote
}
