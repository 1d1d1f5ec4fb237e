/*
 * Binder callback for an update flow: onSuccess, or onFailure with a code and a message.
 */
package app.services

import android.os.IInterface

// Interface descriptor: ru.vk.store.provider.appupdate.StartUpdateFlowCallback

interface StartUpdateFlowCallback : IInterface {
    fun onSuccess()

    fun onFailure(errorCode: Int, errorMessage: String)
}
