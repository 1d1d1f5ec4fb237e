/*
 * Stand-in for a Play Billing service proxy (under the name that the app's code gives it).
 */
package remote

import android.os.IBinder
import com.google.android.gms.internal.play_billing.BillingBinderProxy

class RemoteService(remote: IBinder, descriptor: String) : BillingBinderProxy(remote, descriptor)
