package work

import billing.BillingConnection
import com.android.billingclient.api.GetBillingConfigParams
import java.util.concurrent.Callable

/** Asks the billing connection for its config and hands the answer to the listener. */
class ConnectionTask(private val connection: BillingConnection, private val listener: ee.forgr.capacitor_updater.BillingConfigListener) : Callable<Any?> {
    override fun call(): Any? {
        connection.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build()) { result, _ -> listener.a(result) }
        return null
    }
}
