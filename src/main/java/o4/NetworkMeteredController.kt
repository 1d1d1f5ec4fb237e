/*
 * Handles work that asks for a metered network. c selects such work, a checks the tracker's
 * current state, and b follows state changes through the shared track helper.
 */
package o4

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import app.events.StateChecker
import kotlinx.coroutines.flow.Flow

/** The metered network constraint. */
class NetworkMeteredController(private val tracker: ConstraintTracker<Any?>) : d_2, StateChecker {
    /**
     * True means blocked: a disconnected network blocks, and so does a connected but unmetered
     * one; a connected, metered network gives false.
     */
    override fun matches(value: Any?): Boolean = (value as NetworkState).let { !it.isConnected || !it.isMetered }

    override fun c(spec: WorkSpec): Boolean = spec.constraints.requiredNetworkType == NetworkType.METERED

    override fun a(spec: WorkSpec): Boolean = c(spec) && matches(tracker.state)

    override fun b(constraints: Constraints): Flow<Any?> = track(tracker, this)

    override fun reason(): Int = 7
}
