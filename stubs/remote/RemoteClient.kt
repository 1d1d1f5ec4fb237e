/*
 * Stand-in for a Play services client (under the name that the app's code gives it): with no Play
 * services on the device, it has no service.
 */
package remote

import com.google.android.gms.common.internal.a_2

class RemoteClient : a_2() {
    override fun d(): Any? {
        return null
    }
}
