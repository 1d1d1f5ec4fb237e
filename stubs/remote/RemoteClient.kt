/*
 * Stand-in for a Play services client (under the name that the app's code gives it): with no Play
 * services on the device, it has no service.
 */
package remote

import com.google.android.gms.common.internal.BaseGmsClient

class RemoteClient : BaseGmsClient() {
    override fun d(): Any? {
        return null
    }
}
