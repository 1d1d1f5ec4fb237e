/*
 * Shared pieces of the constraint controllers. status maps a blocked flag to a BlockedStatus with
 * its reason, or else to the single clear status. track turns a tracker into a flow that listens
 * only while it is collected. connected also requires a validated network from API 26 on.
 */
package o4

import android.os.Build
import androidx.work.Constraints
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import app.events.Publisher
import app.events.StateChecker
import channel.SinkFactory
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import status.BlockedStatus
import status.ClearStatus
import status.Status

/** A constraint controller: whether work waits on its constraint, asks for it, and the constraint's states. */
interface d_2 {
    fun a(spec: WorkSpec): Boolean

    fun c(spec: WorkSpec): Boolean

    fun b(constraints: Constraints): Flow<Any?>
}

/** Met, or not met for the reason, as the tracker's value is. */
internal fun status(constrained: Boolean, reason: Int): Any = if (constrained) BlockedStatus(reason) else ClearStatus.INSTANCE

/** The tracker's values as the checker's constraint states, published while the flow is collected. */
internal fun track(tracker: ConstraintTracker<Any?>, checker: StateChecker): Flow<Any?> = callbackFlow {
    val sink = object : SinkFactory {
        override fun send(status: Status) {
            // trySend never suspends, so a status that the channel cannot take at once is dropped.
            trySend(status)
        }
    }
    val publisher = Publisher(checker, sink)
    val listener = object : ConstraintListener<Any?> {
        override fun onConstraintChanged(newValue: Any?) {
            publisher.publish(newValue)
        }
    }
    tracker.addListener(listener)
    // Suspends until the collector is cancelled or finishes, then removes the listener;
    // callbackFlow requires this call.
    awaitClose { tracker.removeListener(listener) }
}

/** Whether the network is up: validated too from API 26 on. */
internal fun connected(state: NetworkState): Boolean =
    if (Build.VERSION.SDK_INT >= 26) state.isConnected && state.isValidated else state.isConnected
