package i4

import android.net.NetworkRequest
import androidx.work.Constraints
import androidx.work.NetworkType

/**
 * A work spec's constraints, with the network request that it asks for.
 */
class WorkConstraints(
    requiredNetworkRequest: NetworkRequest?,
    requiredNetworkType: NetworkType,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long,
    contentTriggerMaxDelayMillis: Long,
    contentUriTriggers: Set<Constraints.ContentUriTrigger>
)
