/*
 * Answers the two calls a review service makes back over Binder: it settles the connection's
 * pending task once and releases the service binding after either outcome.
 */
package review

import android.os.Binder
import android.os.Parcel
import app.services.CompletionCallback
import app.services.ProviderServiceConnection
import app.services.ResultCallback
import binding.ServiceBinding
import errors.StoreException

/**
 * Binder callback of a review request: transaction 1 settles the request's task with its
 * result, transaction 2 with the store's error; either then unbinds.
 */
class ReviewFlowCallbackStub(val connection: ProviderServiceConnection) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        return when (code) {
            1 -> {
                // enforceInterface throws a SecurityException when the caller's interface token
                // differs, so nothing is settled for a caller of another interface.
                data.enforceInterface("ru.vk.store.provider.review.ReviewFlowCallback")
                (connection.primaryCallback as CompletionCallback).task.setResult(Unit)
                ServiceBinding.unbindSafely(connection.context, connection)
                reply?.writeNoException()
                true
            }
            2 -> {
                data.enforceInterface("ru.vk.store.provider.review.ReviewFlowCallback")
                // The code must be read before the message, because the parcel is read in order;
                // an error of 5 with message "x" gives "5: x".
                val errorCode = data.readInt()
                (connection.fallbackCallback as ResultCallback).task.setError(StoreException("$errorCode: ${data.readString()}"))
                ServiceBinding.unbindSafely(connection.context, connection)
                reply?.writeNoException()
                true
            }
            else -> super.onTransact(code, data, reply, flags)
        }
    }
}
