/*
 * Binder callback handed to the app update provider with a start-update-flow request. onTransact
 * checks the interface token, answers descriptor queries, and maps code 1 to onSuccess and code 2
 * to onFailure. Both methods resolve a task held by the ProviderServiceConnection passed as
 * startConnection, then unbind secondConnection from that connection's context.
 */
package app.services

import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException

import binding.ServiceBinding

import ru.rustore.sdk.appupdate.errors.RemoteProviderErrors

class StartUpdateFlowCallbackStub : Binder, StartUpdateFlowCallback {
    val mode: Int
    val startConnection: ServiceConnection
    val secondConnection: ServiceConnection

    constructor(startConnection: ServiceConnection, secondConnection: ServiceConnection, mode: Int) {
        this.mode = mode
        this.startConnection = startConnection
        this.secondConnection = secondConnection
        // attachInterface lets queryLocalInterface with this descriptor return the stub itself to
        // in-process callers.
        attachInterface(this, "ru.vk.store.provider.appupdate.StartUpdateFlowCallback")
    }

    override fun asBinder(): IBinder {
        return this
    }

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // 1..16777215 is Binder's FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION range, so only
        // call codes must carry the descriptor token. enforceInterface throws on a mismatch.
        if (code in 1..16777215) {
            data.enforceInterface("ru.vk.store.provider.appupdate.StartUpdateFlowCallback")
        }
        // INTERFACE_TRANSACTION
        if (code == 1598968902) {
            reply!!.writeString("ru.vk.store.provider.appupdate.StartUpdateFlowCallback")
            return true
        } else {
            return when (code) {
                1 -> {
                    onSuccess()
                    reply!!.writeNoException()
                    return true
                }
                2 -> {
                    // The payload is read as an int error code followed by a string message that
                    // must not be null.
                    onFailure(data.readInt(), data.readString()!!)
                    reply!!.writeNoException()
                    return true
                }
                else -> super.onTransact(code, data, reply, flags)
            }
        }
    }

    override fun onSuccess() {
        val startConnection = startConnection as ProviderServiceConnection
        // Success completes primaryCallback's task with Unit.
        val dispatcher = (startConnection.primaryCallback as CompletionCallback).task
        dispatcher.setResult(Unit)
        ServiceBinding.unbindSafely(startConnection.context, secondConnection as ProviderServiceConnection)
    }

    override fun onFailure(errorCode: Int, errorMessage: String) {
        val startConnection = startConnection as ProviderServiceConnection
        val dispatcher = (startConnection.fallbackCallback as ResultCallback).task
        // RemoteProviderErrors turns the code and message into the exception that the fallback
        // task fails with.
        val exception = RemoteProviderErrors.toRuStoreException(errorCode, errorMessage)
        dispatcher.setError(exception)
        ServiceBinding.unbindSafely(startConnection.context, secondConnection as ProviderServiceConnection)
    }
}
