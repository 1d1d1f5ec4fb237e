/*
 * Client side of a binder interface: requestReviewFlow marshals the application id and a callback
 * binder into transaction 1, then rethrows any exception the remote side wrote into the reply.
 */
package provider

import android.os.IBinder
import android.os.Parcel
import review.ReviewFlowCallbackStub

class ReviewProviderProxy(val remote: IBinder) : ReviewProvider {
    override fun asBinder(): IBinder = remote

    fun requestReviewFlow(applicationId: String, callback: ReviewFlowCallbackStub) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("ru.vk.store.provider.review.ReviewProvider")
            data.writeString(applicationId)
            data.writeStrongBinder(callback)
            remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            reply.recycle()
            data.recycle()
        }
    }
}
