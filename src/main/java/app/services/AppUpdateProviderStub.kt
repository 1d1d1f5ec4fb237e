/*
 * Converts a binder to an IInterface, preferring the same-process object registered under the
 * descriptor over a new proxy.
 */
package app.services

import android.os.IBinder
import android.os.IInterface

object AppUpdateProviderStub {
    /**
     * The binder's own interface when it lives in this process, else a proxy that transacts with
     * it.
     */
    @JvmStatic
    fun asInterface(binder: IBinder): IInterface =
        binder.queryLocalInterface("ru.vk.store.provider.appupdate.AppUpdateProvider") ?: AppUpdateProviderProxy(binder)
}
