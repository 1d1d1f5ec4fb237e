/*
 * One class covers five constraints: the kind picks which WorkSpec requirement is checked, how a
 * tracker value maps to blocked, and the reason code. Kind 1 built from a broadcast-receiver
 * tracker reads that tracker's state instead. Its flow emits a single status taken when b is
 * called and does not follow later changes.
 */
package o4

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import app.events.StateChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The controllers of one tracker's constraint, by kind: 0 charging, 1 battery not low (the
 * receiver tracker), 2 network connected, 3 unmetered network, 4 storage not low.
 */
class TrackerConstraintController private constructor(private val tracker: ConstraintTracker<Any?>?, private val receiver: p4.BroadcastReceiverConstraintTracker?, private val kind: Int) : d_2, StateChecker {
    constructor(tracker: ConstraintTracker<Any?>, kind: Int) : this(tracker, null, kind)

    /**
     * The only constructor that leaves the tracker null, which sends a and b to the receiver
     * instead.
     */
    constructor(tracker: p4.BroadcastReceiverConstraintTracker) : this(null, tracker, 1)

    override fun reason(): Int = when (kind) {
        0 -> 6
        1 -> 5
        4 -> 9
        else -> 7
    }

    /**
     * Kinds 0, 1 and 4 expect Boolean values: anything other than true, including null, blocks.
     */
    override fun matches(value: Any?): Boolean = when (kind) {
        2 -> !connected(value as NetworkState)
        3 -> (value as NetworkState).let { !it.isConnected || it.isMetered }
        else -> value != true
    }

    override fun c(spec: WorkSpec): Boolean = when (kind) {
        0 -> spec.constraints.requiresCharging()
        1 -> spec.constraints.requiresBatteryNotLow()
        2 -> spec.constraints.requiredNetworkType == NetworkType.CONNECTED
        3 -> spec.constraints.requiredNetworkType == NetworkType.UNMETERED
        else -> spec.constraints.requiresStorageNotLow()
    }

    override fun a(spec: WorkSpec): Boolean = c(spec) && matches(if (tracker != null) tracker.state else receiver!!.state)

    override fun b(constraints: Constraints): Flow<Any?> =
        if (tracker != null) track(tracker, this) else flowOf(status(matches(receiver!!.state), reason()))
}
