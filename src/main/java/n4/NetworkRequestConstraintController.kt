/*
 * Reports that no work asks for this constraint and that it never blocks. Its state flow emits one
 * clear status and then completes.
 */
package n4

import android.net.ConnectivityManager
import androidx.work.Constraints
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import o4.d_2
import status.ClearStatus

/**
 * The network-request constraint (API 28 and later). WorkManager 2.8.1's constraints carry no
 * network request, so no work asks for it and it is always met.
 */
class NetworkRequestConstraintController(connectivityManager: ConnectivityManager) : d_2 {
    override fun c(spec: WorkSpec): Boolean = false

    override fun a(spec: WorkSpec): Boolean = false

    /**
     * The constraints are ignored: every caller gets the same one-item flow.
     */
    override fun b(constraints: Constraints): Flow<Any?> = flowOf(ClearStatus.INSTANCE)
}
